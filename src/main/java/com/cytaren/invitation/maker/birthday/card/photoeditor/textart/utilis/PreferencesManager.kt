/*
 * A single shared instance wraps one private SharedPreferences file. init fills the lateinit
 * field, and any get or put before init throws UninitializedPropertyAccessException.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis

import android.content.Context
import android.content.SharedPreferences

/**
 * App-wide boolean flags (a template's favourite mark, keyed by its documentId). MyApp calls
 * init once before any read or write.
 */
class PreferencesManager private constructor() {
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    }

    /**
     * A key that was never written reads as false.
     */
    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        // apply writes to memory at once and to disk in the background, so the caller does not
        // wait.
        preferences.edit().putBoolean(key, value).apply()
    }

    companion object {
        // A field rather than a property, so getInstance() below does not clash with its getter.
        @JvmField
        val instance = PreferencesManager()

        fun getInstance(): PreferencesManager = instance
    }
}
