/*
 * Wraps a bound reference to ArtBoardActivity.onFontItemClick as a one-argument function, so a
 * list click can forward the chosen font string unchanged to the activity.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class FontItemClickRef(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        ArtBoardActivity::class.java,
        "onFontItemClick",
        "onFontItemClick(Ljava/lang/String;)V",
        0
    ), Function1<String, Any?> {
    override fun invoke(font: String) {
        (receiver as ArtBoardActivity).onFontItemClick(font)
    }
}
