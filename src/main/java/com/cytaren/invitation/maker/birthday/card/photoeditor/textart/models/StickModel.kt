/*
 * Room entity that keeps a sticker image as a Base64 string; the two helpers convert between that
 * string and a Bitmap through Base64Converter.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models

import android.graphics.Bitmap
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.helper.Base64Converter

@Entity(tableName = "StickersModel")
data class StickModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var sticker: String? = null,
    var label: String = ""
) {
    fun setBitmapSticker(bitmap: Bitmap?) {
        // A null bitmap clears the stored string instead of being encoded.
        sticker = if (bitmap != null) Base64Converter.fromBitmapToString(bitmap) else null
    }

    fun getBitmapSticker(): Bitmap? {
        // Returns null when nothing is stored, without calling the decoder.
        return sticker?.let { Base64Converter.fromStringToBitmap(it) }
    }
}
