/*
 * Caches a cropped bitmap through FuncsUtil and adds the returned path as an image sticker on the
 * activity. applyCroppedImage gives other files access to the private extension.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import android.graphics.Bitmap

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.FuncsUtil

private suspend fun ArtBoardActivity.addCroppedImageSticker(croppedBitmap: Bitmap) {
    val path = FuncsUtil.saveBitmapToCache(this, croppedBitmap)
    addImageSticker(path)
}

internal suspend fun applyCroppedImage(activity: ArtBoardActivity, croppedBitmap: Bitmap) =
    activity.addCroppedImageSticker(croppedBitmap)
