package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import android.graphics.Bitmap
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.FuncsUtil

internal class CaptureLayoutBitmapTask(private val activity: ArtBoardActivity) {

    /**
     * Captures only the zoom layout, as it looks when this is called.
     */
    suspend fun execute(): Bitmap =
        FuncsUtil.captureLayoutAsBitmap(activity.binding.zoomLayout)
}
