/*
 * Fills a colour picker's flag with the picked colour: each refresh writes the colour's hex code,
 * prefixed with a hash sign, and paints the swatch with the colour's value.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.widgets

import android.content.Context
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.LayoutCustomFlagBinding
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.flag.FlagView

/**
 * The flag a ColorPickerView shows over its selector: a swatch of the colour under it and the
 * colour's code. layout is R.layout.layout_custom_flag, which FlagView inflates into itself.
 */
class CustomFlag(context: Context, layout: Int) : FlagView(context, layout) {

    /**
     * Initialisers run after FlagView's constructor, so the inflated layout is already child 0
     * here and the binding wraps that view rather than inflating another.
     */
    private val binding = LayoutCustomFlagBinding.bind(getChildAt(0))

    override fun onRefresh(colorEnvelope: ColorEnvelope) {
        binding.flagColorCode.text = "#${colorEnvelope.hexCode}"
        binding.flagColorLayout.setPaintColor(colorEnvelope.color)
    }

    override fun onFlipped(isFlipped: Boolean?) {
    }
}
