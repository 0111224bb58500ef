/*
 * Firestore-mapped sticker entry; documentId comes from the document's id, and bg may be null.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models

import com.google.firebase.firestore.DocumentId

data class StickersModel(
    @DocumentId val documentId: String = "",
    var bg: String? = null,
    var createdAt: Long? = 0L
)
