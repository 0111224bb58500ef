/*
 * Per-layer editor state: an optional bitmap plus visibility and lock flags, starting visible and
 * unlocked, with an id fixed at creation.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models

import android.graphics.Bitmap
import com.pridevel.artboard.enums.LockStatus
import com.pridevel.artboard.enums.VisibilityStatus

data class LayerModel(
    val id: Int = 0,
    var bitmap: Bitmap? = null,
    var visibilityStatus: VisibilityStatus = VisibilityStatus.VISIBLE,
    var lockStatus: LockStatus = LockStatus.UNLOCKED,
)
