package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import android.graphics.Bitmap
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.FuncsUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CaptureLayoutBitmapTask(private val activity: ArtBoardActivity) {

    /**
     * Captures only the zoom layout, as it looks when this is called.
     */
    suspend fun execute(): Bitmap =
        FuncsUtil.captureLayoutAsBitmap(activity.binding.zoomLayout)
}

// Drawing the board lays out the selected view's controller, which only the main thread may do.
internal suspend fun captureArtBoardBitmap(activity: ArtBoardActivity) =
    withContext(Dispatchers.Main) { CaptureLayoutBitmapTask(activity).execute() }
