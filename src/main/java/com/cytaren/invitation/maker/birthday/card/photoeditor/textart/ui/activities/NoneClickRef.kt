/*
 * Wraps a bound reference to ArtBoardActivity.onNoneClick as a no-argument function, so a view can
 * trigger that activity handler through a plain callback.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class NoneClickRef(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        ArtBoardActivity::class.java,
        "onNoneClick",
        "onNoneClick()V",
        0
    ), Function0<Any?> {
    override fun invoke() {
        (receiver as ArtBoardActivity).onNoneClick()
    }
}
