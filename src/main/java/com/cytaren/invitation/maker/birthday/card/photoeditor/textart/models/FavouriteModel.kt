package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.enums.TemplateStatus

/**
 * All properties have defaults, so it builds with no arguments; status starts as PENDING.
 */
data class FavouriteModel(
    var id: Int = 0,
    val documentId: String = "",
    var width: Int = 0,
    var height: Int = 0,
    var status: TemplateStatus = TemplateStatus.PENDING,
    var templateJson: List<String> = emptyList(),
    var templateImg: String = "",
    var bgTemplate: String = "",
    var createdAt: Long = 0L
)
