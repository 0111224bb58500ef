/*
 * Firestore document for a background category with a label and an image. All parameters have
 * defaults, so Firestore can construct it.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models

import com.google.firebase.firestore.DocumentId

data class BgCategoryModel(
    @DocumentId
    val documentId: String = "",
    val label: String = "",
    var bg: String = "",
    var createdAt: Long? = 0
)
