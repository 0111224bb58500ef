/*
 * Holds the collection names for templates, backgrounds and stickers as compile-time string
 * constants.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis

object Collections {
    const val TEMPLATES_COLLECTION = "Templates"
    const val BACKGROUND_COLLECTION = "Backgrounds"
    const val STICKER_COLLECTION = "Stickers"
}
