/*
 * Firestore document for a background. Firestore fills documentId with the document's ID when it
 * reads the document.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models

import com.google.firebase.firestore.DocumentId

data class BackgroundModel(
    @DocumentId
    val documentId: String = "",
    var bg: String? = null,
    var createdAt: Long? = 0
)
