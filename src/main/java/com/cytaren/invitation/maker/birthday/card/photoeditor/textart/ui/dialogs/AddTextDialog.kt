package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.DialogAddTextBinding

/**
 * An empty text opens the dialog for a new entry; any other value prefills the field and makes
 * Save report an update instead.
 */
class AddTextDialog(val text: String = ""): DialogFragment() {

    private var listener: AddTextDialogListener? = null
    private var binding: DialogAddTextBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Dialog)
        // A dialog the system re-creates (after a rotation or a process restore) has lost what its
        // opener handed it, so it closes instead of running without it.
        if (savedInstanceState != null) dismiss()
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DialogAddTextBinding.inflate(layoutInflater)

        if (text.isNotEmpty()){
            binding!!.editText.setText(text)
        }



        binding!!.cancelBtn.setOnClickListener { dismiss() }

        binding!!.saveBtn.setOnClickListener {
            // Input is trimmed, so whitespace-only text counts as empty and the dialog closes
            // without calling the listener.
            val txt = binding!!.editText.text!!.toString().trim()
            // An empty initial text means a new entry; otherwise the existing text is being edited
            if (txt.isNotEmpty()) {
                if (text.isEmpty()) {
                    listener!!.onSave(txt)
                } else {
                    listener!!.onUpdate(txt)
                }
            }
            dismiss()
        }

        return binding!!.root
    }

    /**
     * Must be set before Save is pressed with non-empty text, since the listener is dereferenced
     * with !!.
     */
    fun setListener(listener: AddTextDialogListener) {
        this.listener = listener
    }

    interface AddTextDialogListener {
        fun onSave(text: String)
        fun onUpdate(text: String)
    }


}
