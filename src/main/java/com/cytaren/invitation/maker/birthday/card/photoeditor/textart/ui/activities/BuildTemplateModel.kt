/*
 * Captures the art board as a TemplateModel. It passes the board's width and height, its child
 * views, the activity's bgImage, a status and a JSON string to ListConverter.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import androidx.core.view.children

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.enums.TemplateStatus
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.ListConverter

private fun ArtBoardActivity.buildTemplateModel(status: TemplateStatus, jsonString: String): TemplateModel {
    val w = artBoard.width
    val h = artBoard.height
    // Children are collected in their current order within the art board.
    val uiList = artBoard.children.toList()
    return ListConverter.convertViewListToDraftList(status, bgImage, jsonString, w, h, uiList)
}

/**
 * The templateImg argument is passed on as the jsonString parameter of the private extension.
 */
internal fun buildTemplateModel(status: TemplateStatus, activity: ArtBoardActivity, templateImg: String) =
    activity.buildTemplateModel(status, templateImg)
