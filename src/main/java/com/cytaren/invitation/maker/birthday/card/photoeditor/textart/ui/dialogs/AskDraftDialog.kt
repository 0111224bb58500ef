/*
 * Shows a two-button prompt and reports the user's choice to a registered listener as a boolean,
 * then closes itself. The listener is read with `!!` in both click handlers, so the owner must
 * call setListener before either button can be tapped.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.DialogAskDraftBinding

class AskDraftDialog: DialogFragment() {

    private var binding: DialogAskDraftBinding? = null
    private var listener: AskDraftDialogListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Dialog)
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DialogAskDraftBinding.inflate(layoutInflater)

        // Cancel reports false and save reports true. The listener runs before dismiss, so it gets
        // the answer while the dialog is still showing.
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
     * The listener lives only in this field, not in saved state, so a re-created instance has none
     * until it is set again.
     */
    fun setListener(listener: AskDraftDialogListener) {
        this.listener = listener
    }

    interface AskDraftDialogListener {
        fun onPressed(ok: Boolean)
    }
}
