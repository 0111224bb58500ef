/*
 * Firestore category record whose documentId is filled from the document's ID, with defaults
 * allowing no-argument construction.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models

import com.google.firebase.firestore.DocumentId

data class TemplateCategoryModel(
    @DocumentId
    val documentId: String = "",
    val label: String = "",
    var template: String = "",
    var createdAt: Long? = 0L
)
