/*
 * A bottom sheet that shows a colour picker, optionally over a supplied palette drawable, starting
 * at a given colour (white by default). It passes every colour the picker reports straight to a
 * listener, so the owner gets live updates rather than one final value. The done button only
 * closes the sheet. The constructor arguments are not saved, so a sheet the system re-creates
 * dismisses itself in onCreate.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.DialogColorPickerBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.widgets.CustomFlag
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener

class ColorPickerDialog(val drawable: Drawable? = null, val color: Int = Color.WHITE): BottomSheetDialogFragment() {

    private var listener: ColorPicked? = null
    private var binding: DialogColorPickerBinding? = null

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

        binding = DialogColorPickerBinding.inflate(layoutInflater)

        binding!!.colorPickerView.setVisibility(View.VISIBLE)
        // Set the CustomFlag.
        binding!!.colorPickerView.setFlagView(CustomFlag(binding!!.root.context, R.layout.layout_custom_flag))

        // With no drawable, the picker keeps whatever palette the view has by default.
        if (drawable != null){
            binding!!.colorPickerView.setPaletteDrawable(drawable)
        }

        binding!!.colorPickerView.setInitialColor(color)

        // fromUser is ignored, so every colour the picker reports reaches the listener, not only
        // those from touches. With no listener set, the colour is simply dropped.
        binding!!.colorPickerView.setColorListener(object : ColorEnvelopeListener {
            override fun onColorSelected(envelope: ColorEnvelope?, fromUser: Boolean) {
                if (listener != null) {
                    listener!!.onPicked(envelope?.color!!)
                }
            }
        })

        // Closing reports nothing more; the last colour already forwarded stands as the result.
        binding!!.doneBtn.setOnClickListener {
            dismiss()
        }

        return binding!!.root
    }

    fun setListener(listener: ColorPicked) {
        this.listener = listener
    }

    interface ColorPicked {
        fun onPicked(color: Int)
    }
}
