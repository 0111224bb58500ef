/*
 * Wraps a bound reference to ArtBoardActivity.onImportClick as a no-argument function, so a view
 * can trigger the activity's import handler through a plain callback.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ImportClickRef(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        ArtBoardActivity::class.java,
        "onImportClick",
        "onImportClick()V",
        0
    ), Function0<Any?> {
    override fun invoke() {
        (receiver as ArtBoardActivity).onImportClick()
    }
}
