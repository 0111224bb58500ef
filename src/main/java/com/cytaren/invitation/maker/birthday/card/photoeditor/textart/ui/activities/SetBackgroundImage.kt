/*
 * Shows a background on binding.bgView and records its source in bgImage, preferring a non-empty
 * path over the bitmap. With neither, nothing changes.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import android.graphics.Bitmap
import android.net.Uri

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.FuncsUtil
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.ImageLoader

private suspend fun ArtBoardActivity.setBackgroundImage(
    roomImagePath: String,
    bitmap: Bitmap?,
    isTransparent: Boolean
) {
    if (roomImagePath.isNotEmpty()) {
        // Local file URIs are parsed into a Uri; other strings are passed to ImageLoader as plain
        // strings.
        if (FuncsUtil.isLocalFileUri(roomImagePath)) {
            ImageLoader.loadImage(binding.bgView, Uri.parse(roomImagePath))
        } else {
            ImageLoader.loadImage(binding.bgView, roomImagePath)
        }
        bgImage = roomImagePath
    } else if (bitmap != null) {
        ImageLoader.loadImage(binding.bgView, bitmap)
        // Transparent bitmaps are stored as an empty bgImage instead of a cache path.
        bgImage = if (isTransparent) "" else FuncsUtil.saveBitmapToCache(this, bitmap).toString()
    }
}

internal suspend fun backgroundImageUpdate(url: String?, activity: ArtBoardActivity, bitmap: Bitmap?, isTransparent: Boolean) =
    activity.setBackgroundImage(url ?: "", bitmap, isTransparent)
