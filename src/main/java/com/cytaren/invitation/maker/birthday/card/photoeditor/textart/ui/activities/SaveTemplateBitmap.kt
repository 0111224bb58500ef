/*
 * Writes a bitmap to the cache through FuncsUtil and returns the saved path string.
 * buildTemplateImage exposes this private extension within the module.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import android.graphics.Bitmap

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.FuncsUtil

private suspend fun ArtBoardActivity.saveTemplateBitmap(bitmap: Bitmap): String =
    FuncsUtil.saveBitmapToCache(this, bitmap)

internal suspend fun buildTemplateImage(activity: ArtBoardActivity, bitmap: Bitmap) = activity.saveTemplateBitmap(bitmap)
