/*
 * Two toast helpers that differ only in duration: short for messages, long for errors.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis

import android.content.Context
import android.widget.Toast

object ToastUtils {
    fun shortToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Errors stay on screen longer than plain messages. */
    fun errorToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
