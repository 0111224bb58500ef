/*
 * Steps the board's active view one move in the given direction, waits a fixed interval, and
 * repeats until the calling coroutine is cancelled; the internal wrapper exposes this private
 * loop.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import android.util.Log
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.Constants
import com.pridevel.artboard.enums.Direction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun CoroutineScope.startMovingStickerLoop(
    isPressed: Boolean,
    activity: ArtBoardActivity,
    direction: Direction
) {
    while (isActive) {
        Log.d("Dispatch", "startMovingSticker " + isPressed)
        activity.artBoard.moveActiveView(direction, isPressed)
        delay(Constants.MOVE_INTERVAL_MILLIS)
        // isPressed never changes during a call, so either every step is followed by
        // stopMovingSticker or none is; the loop itself still ends only on cancellation.
        if (!isPressed) {
            activity.stopMovingSticker()
        }
    }
}

internal suspend fun CoroutineScope.moveStickerRepeatedly(isPressed: Boolean, activity: ArtBoardActivity, direction: Direction) =
    startMovingStickerLoop(isPressed, activity, direction)
