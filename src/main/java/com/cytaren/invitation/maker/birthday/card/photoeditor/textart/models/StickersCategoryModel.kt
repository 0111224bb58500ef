/*
 * Firestore-mapped sticker category; @DocumentId fills documentId from the document's id when
 * read.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models

import com.google.firebase.firestore.DocumentId

data class StickersCategoryModel(
    @DocumentId val documentId: String = "",
    val label: String = "",
    var bg: String = "",
    var createdAt: Long? = 0L
)
