package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.enums.TemplateStatus
import com.google.firebase.firestore.DocumentId
import com.google.firebase.firestore.Exclude

data class TemplateModel(
    @get:Exclude
    var id : Int = 0,
    @DocumentId
    val documentId: String = "",
    var width: Int = 0,
    var height: Int = 0,
    @get:Exclude
    var status: TemplateStatus = TemplateStatus.PENDING,
    var templateJson: List<String> = emptyList(),
    var templateImg: String = "",
    var bgTemplate: String = "",
    var createdAt: Long = 0
)
