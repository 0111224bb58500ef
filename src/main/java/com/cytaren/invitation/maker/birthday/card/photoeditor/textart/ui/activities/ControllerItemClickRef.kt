/*
 * Wraps a bound reference to ArtBoardActivity.onItemClick as a one-argument function, so a click
 * at position pos is forwarded unchanged to the activity.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ControllerItemClickRef(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        ArtBoardActivity::class.java,
        "onItemClick",
        "onItemClick(I)V",
        0
    ), Function1<Int, Any?> {
    override fun invoke(pos: Int) {
        (receiver as ArtBoardActivity).onItemClick(pos)
    }
}
