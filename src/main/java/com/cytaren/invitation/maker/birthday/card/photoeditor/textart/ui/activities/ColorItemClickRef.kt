/*
 * Wraps a bound reference to ArtBoardActivity.onColorItemClick as a two-argument function that
 * takes a color string and a position and passes both unchanged to the activity.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ColorItemClickRef(receiver: Any?) :
    FunctionReferenceImpl(
        2,
        receiver,
        ArtBoardActivity::class.java,
        "onColorItemClick",
        "onColorItemClick(Ljava/lang/String;I)V",
        0
    ), Function2<String, Int, Any?> {
    override fun invoke(color: String, pos: Int) {
        (receiver as ArtBoardActivity).onColorItemClick(color, pos)
    }
}
