/*
 * Keeps at most one dialog in a shared field. show closes and drops the previous dialog before
 * opening a new one on the given context.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R

/**
 * One modal loading indicator for the whole app: show replaces any one still open, dismiss
 * closes it.
 */
object LoadingDialog {
    private var dialog: Dialog? = null

    fun show(context: Context) {
        dismiss()
        dialog = Dialog(context).apply {
            setContentView(R.layout.loading_layout)
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    fun dismiss() {
        // Only a showing dialog is dismissed; the field is cleared either way.
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
