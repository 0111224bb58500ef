/*
 * A bottom sheet of three actions whose only output is a listener call. The host must set the
 * listener before a button is pressed, or the press only closes the sheet.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.SheetEditTemplateBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.interfaces.EditTemplateListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Edit, Duplicate and Delete for one item; each tells the listener, then closes the sheet.
 */
class EditTemplateSheet : BottomSheetDialogFragment() {

    // Callers either assign listener or call setListener; the setter's JVM name keeps the two apart.
    @set:JvmName("assignListener")
    var listener: EditTemplateListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SheetEditTemplateBinding.inflate(layoutInflater)
        // Each handler calls the listener first and dismisses after, so the host reacts while the
        // sheet is still attached. With no listener set, only the dismiss runs.
        binding.editBtn.setOnClickListener {
            listener?.onEditClick()
            dismiss()
        }
        binding.duplicateBtn.setOnClickListener {
            listener?.onDuplicateClick()
            dismiss()
        }
        binding.deleteBtn.setOnClickListener {
            listener?.onDeleteClick()
            dismiss()
        }
        return binding.root
    }

    /**
     * Has the same effect as assigning the property, but it accepts only a non-null listener.
     */
    fun setListener(listener: EditTemplateListener) {
        this.listener = listener
    }
}
