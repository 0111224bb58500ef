/*
 * Lets Room store a list of strings in one column as a JSON array, for example ["a","b"], and read
 * it back.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.helper

import androidx.room.TypeConverter

import com.google.common.reflect.TypeToken
import com.google.gson.Gson

class JsonConverter {
    @TypeConverter
    fun fromString(value: String): List<String> {
        // The TypeToken keeps the element type that erasure would drop, so Gson builds a List of
        // String.
        val listType = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun toString(value: List<String>): String {
        return Gson().toJson(value)
    }
}
