package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.helper

import android.graphics.Rect

import androidx.room.TypeConverter

// Define a TypeConverter class for the Rect type
class RectTypeConverter {

    companion object {
        // Define a method to convert a string representation of a Rect object to a Rect object
        @JvmStatic
        @TypeConverter
        fun fromString(value: String?): Rect? {
            // Stored as "left,top,right,bottom", so Rect(0,0,100,50) becomes "0,0,100,50".
            return value?.let {
                // Parts are trimmed. A non-integer part or fewer than four values throws instead
                // of returning null.
                val values = it.split(",").map { part -> part.trim().toInt() }
                Rect(values[0], values[1], values[2], values[3])
            }
        }

        // Define a method to convert a Rect object to its string representation
        @JvmStatic
        @TypeConverter
        fun toString(rect: Rect?): String? {
            // A null Rect is stored as a database null, which fromString reads back as null.
            return rect?.let {
                "${it.left},${it.top},${it.right},${it.bottom}"
            }
        }
    }
}
