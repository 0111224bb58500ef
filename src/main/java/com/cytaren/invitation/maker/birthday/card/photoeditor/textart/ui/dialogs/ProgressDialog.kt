/*
 * A two-button confirmation dialog. The host registers a ProgressDialogListener, and a button
 * press reports one Boolean to it before the dialog closes itself.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.DialogProgressBinding

/**
 * Asks whether to finish the template: Save and Cancel tell the listener, then close the dialog.
 */
class ProgressDialog : DialogFragment() {

    private var binding: DialogProgressBinding? = null
    /**
     * Stays null until setListener runs; onPressed is the only way the user's choice leaves the
     * dialog.
     */
    private var listener: ProgressDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied here, before the dialog window exists; if set later, it would not
        // reach that window.
        setStyle(STYLE_NORMAL, R.style.Theme_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DialogProgressBinding.inflate(layoutInflater)

        // Both buttons notify the listener before dismissing, so a listener must be set before
        // either is pressed.
        binding!!.cancelBtn.setOnClickListener {
            listener!!.onPressed(false)
            dismiss()
        }

        binding!!.saveBtn.setOnClickListener {
            listener!!.onPressed(true)
            dismiss()
        }

        return binding!!.root
    }

    /**
     * A second call replaces the earlier listener, so only the latest one hears the press.
     */
    fun setListener(listener: ProgressDialogListener) {
        this.listener = listener
    }

    interface ProgressDialogListener {
        /**
         * ok is true for Save and false for Cancel.
         */
        fun onPressed(ok: Boolean)
    }
}
