/*
 * Immutable value pairing an integer src with a font name.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models

data class FontModel(val src: Int, val name: String)
