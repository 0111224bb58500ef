/*
 * Extensions that read and change a TextView's style, case, alignment, font and size. Bold and
 * italic live in the typeface style, where BOLD is 1, ITALIC is 2 and BOLD_ITALIC is 3. Underline
 * lives in the paint flags, so the three can be toggled apart from each other. zoomText scales the
 * text size within fixed limits.
 */
package com.pridevel.artboard.utilis

import android.graphics.Paint
import android.graphics.Typeface
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.pridevel.artboard.constants.Constants
import com.pridevel.artboard.enums.TextAlignment
import kotlin.math.max
import kotlin.math.min

/**
 * Underline is only ever added here: when the flag is already set, the anti-alias flag is added
 * instead and the underline stays.
 */
fun TextView.toUnderLine() {
    paintFlags = if (paintFlags and Paint.UNDERLINE_TEXT_FLAG == 0) {
        paintFlags or Paint.UNDERLINE_TEXT_FLAG
    } else {
        paintFlags or Paint.ANTI_ALIAS_FLAG
    }
}

/**
 * Typeface.defaultFromStyle returns the default family, so a font set earlier, for example by
 * setFontFromAssets, is replaced while the style is applied.
 */
internal fun TextView.setTextStyle(bold: Boolean, italic: Boolean, underlined: Boolean) {
    this.typeface = Typeface.defaultFromStyle(
        if (bold && italic) {
            Typeface.BOLD_ITALIC
        } else if (bold) {
            Typeface.BOLD
        } else if (italic) {
            Typeface.ITALIC
        } else {
            Typeface.NORMAL
        }
    )
    if (underlined) {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    } else {
        paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}

internal fun TextView.isUnderlined(): Boolean {
    return this.paintFlags and Paint.UNDERLINE_TEXT_FLAG != 0
}
internal fun TextView.toggleUnderline() {
    if (isUnderlined()) {
        paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    } else {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}

internal fun TextView.isItalic(): Boolean {
    // A null typeface counts as not italic. The style is read whole, as Typeface.isItalic does on a
    // device, because under Robolectric only getStyle reflects it.
    return (typeface?.style ?: 0) and Typeface.ITALIC != 0
}

/**
 * Unlike toggleItalic, ITALIC is passed alone rather than merged into the current style.
 */
internal fun TextView.toItalic() {
    this.setTypeface(this.typeface, Typeface.ITALIC)
}

internal fun TextView.toggleItalic() {
    val typeface = typeface
    // Typeface.create with a null family falls back to the default family.
    // The style is a whole: bold is kept while italic changes.
    if (isItalic()) {
        // isItalic is false for a null typeface, so this branch always has one. For example, style
        // 3 masked with BOLD gives 1, bold upright.
        setTypeface(Typeface.create(typeface, typeface.style and Typeface.BOLD))
    } else {
        setTypeface(Typeface.create(typeface, (typeface?.style ?: 0) or Typeface.ITALIC))
    }
}

internal fun TextView.isBold(): Boolean {
    return (typeface?.style ?: 0) and Typeface.BOLD != 0
}


internal fun TextView.toggleBold() {
    val typeface = typeface
    // isBold is false for a null typeface, so the first branch always has one. Style 3 masked with
    // ITALIC gives 2, while style 2 combined with BOLD gives 3.
    if (isBold()) {
        setTypeface(Typeface.create(typeface, typeface.style and Typeface.ITALIC))
    } else {
        setTypeface(Typeface.create(typeface, (typeface?.style ?: 0) or Typeface.BOLD))
    }
}

internal fun TextView.toBold() {
    this.setTypeface(this.typeface, Typeface.BOLD)
}
internal fun TextView.toNormal() {
    // setTypeface(typeface, NORMAL) would keep a bold or italic typeface as it is.
    this.setTypeface(Typeface.create(this.typeface, Typeface.NORMAL))
}

/**
 * Text without letters, including empty text, counts as both lower and upper case.
 */
internal fun TextView.isLowerCase(): Boolean {
    return this.text.toString() == this.text.toString().lowercase()
}

internal fun TextView.isUpperCase(): Boolean {
    return this.text.toString() == this.text.toString().uppercase()
}

internal fun TextView.toUpperCase() {
    this.text = this.text.toString().uppercase()
}
internal fun TextView.toLowerCase() {
    this.text = this.text.toString().lowercase()
}


/**
 * Any other value, such as TEXT_ALIGNMENT_TEXT_START or the gravity default, reads as CENTER.
 */
fun TextView.textAlignment(): TextAlignment {
    when (this.textAlignment) {
        View.TEXT_ALIGNMENT_VIEW_END -> {
            return TextAlignment.END
        }
        View.TEXT_ALIGNMENT_VIEW_START -> {
            return TextAlignment.START
        }
        View.TEXT_ALIGNMENT_CENTER -> {
            return TextAlignment.CENTER
        }
        else -> {
            return TextAlignment.CENTER
        }
    }
}

/**
 * Gravity is set together with textAlignment so both place the text the same way, and
 * textAlignment() reads back the same enum.
 */
internal fun TextView.setTextAlignment(textAlignment: TextAlignment) {
    when (textAlignment) {
        TextAlignment.CENTER -> {
            this.textAlignment = View.TEXT_ALIGNMENT_CENTER
            this.gravity = Gravity.CENTER
        }
        TextAlignment.START -> {
            this.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            this.gravity = Gravity.START
        }
        TextAlignment.END -> {
            this.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            this.gravity = Gravity.END
        }
    }
}

/**
 * Only text, tag, size, color, typeface and gravity are copied. Position, rotation, alignment and
 * underline are not, and the copy gets a new id.
 */
internal fun TextView.clone(): TextView {
    val textView = TextView(context)
    textView.id = View.generateViewId()
    textView.text = this.text
    textView.tag = this.tag
    // textSize reads in pixels but the setter takes sp, hence the conversion.
    textView.textSize = Utils.pxToSp(context, this.textSize)
    textView.setTextColor(this.currentTextColor)
    textView.typeface = this.typeface
    textView.gravity = this.gravity
    return textView
}


/**
 * The tag must hold a font file name inside the fonts asset folder. Bold and italic are kept.
 */
internal fun TextView.setFontFromAssets() {
    Log.d("FONT", "font ${this.tag}")
    try {
        // The tag goes through a string template, so a null tag yields the path fonts/null.
        val font = Typeface.createFromAsset(context.assets, "fonts/${this.tag}")
        this.typeface = Typeface.create(font, typeface?.style ?: Typeface.NORMAL)
    } catch (e: NullPointerException) {
        e.printStackTrace()
    }
}


/**
 * The size is computed in pixels, clamped between the text limits and then set in sp. For example,
 * 40 px and scaleFactor 100 give 44 px before clamping.
 */
internal fun TextView.zoomText(scaleFactor: Float) {
    val size = max(min(this.textSize * (1 + scaleFactor / 1000f), Constants.MAX_TEXT_SIZE), Constants.MIN_TEXT_SIZE)
    this.textSize = Utils.pxToSp(context, size)

}
