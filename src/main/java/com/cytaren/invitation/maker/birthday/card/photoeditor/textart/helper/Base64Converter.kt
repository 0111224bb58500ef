/*
 * Converts bitmaps to and from Base64 text by way of PNG bytes, so an image can be kept as a
 * string. Each method returns null for a null input.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import androidx.annotation.DrawableRes

import java.io.ByteArrayOutputStream

object Base64Converter {

    fun fromStringToBitmap(encodedString: String?): Bitmap? {
        if (encodedString == null) return null

        // Throws IllegalArgumentException if the text is not valid Base64. decodeByteArray returns
        // null when the bytes are not a decodable image.
        val byteArray = Base64.decode(encodedString, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    }

    fun fromBitmapToString(bitmap: Bitmap?): String? {
        if (bitmap == null) return null

        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect and a round trip keeps every
        // pixel.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

    fun fromDrawableToString(context: Context, @DrawableRes imageRes: Int): String? {
        // decodeResource returns null for resources it cannot turn into a bitmap, such as vector
        // drawables.
        val bitmap = BitmapFactory.decodeResource(context.resources, imageRes)
        if (bitmap == null) return null

        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

}
