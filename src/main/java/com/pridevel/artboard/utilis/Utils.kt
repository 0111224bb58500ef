/*
 * Stateless helpers for stickers on the board: unit conversion, angle and position maths, creation
 * of new text and image stickers, and detached copies of live ones that share copyViewState for
 * the common view fields. calculateAngle comes from atan2, so it ranges over -180 to 180, with (0,
 * 1) giving 90 and (-1, 0) giving 180. calculateChildPosition scales each coordinate by the ratio
 * of new to old board size in Float maths, so (200, 100) on a 1000 x 500 board becomes (100, 50)
 * on 500 x 250.
 */
package com.pridevel.artboard.utilis

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.util.TypedValueCompat
import com.pridevel.artboard.constants.Constants
import com.pridevel.artboard.enums.TextAlignment
import kotlin.math.atan2
import kotlin.math.roundToInt

object Utils {

    /**
     * Every caller hands the result to TextView.setTextSize, which takes sp, so a size read in
     * pixels is turned into sp (font scale included) and comes back as the same pixels.
     */
    fun pxToSp(context: Context, px: Float): Float =
        TypedValueCompat.pxToSp(px, context.resources.displayMetrics)

    /**
     * Rounds to the nearest pixel: 7 dp at density 2.625 is 18.375, which gives 18.
     */
    fun dpToPx(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density).roundToInt()

    /** The angle in degrees of the point (x, y) seen from the origin. */
    fun calculateAngle(x: Float, y: Float): Float = Math.toDegrees(atan2(y, x).toDouble()).toFloat()

    /**
     * Scales a position saved on a board of the old size to the new board. A board saved before
     * its first layout has size 0, and then the position is kept.
     */
    fun calculateChildPosition(
        oldParentWidth: Int, oldParentHeight: Int,
        newParentWidth: Int, newParentHeight: Int,
        x: Float, y: Float
    ): Pair<Float, Float> =
        if (oldParentWidth == 0 || oldParentHeight == 0) Pair(x, y)
        else Pair(x * newParentWidth / oldParentWidth, y * newParentHeight / oldParentHeight)

    /**
     * An undo snapshot: a detached view with the same id and removed flag as the live one and
     * every property updateView restores, so it can also be added back as the live view.
     */
    fun getCopyOfTextView(view: TextView): TextView = TextView(view.context).also {
        copyViewState(view, it)
        it.text = view.text
        // textSize is in pixels, so setting it with COMPLEX_UNIT_PX keeps the exact size whatever
        // the font scale.
        it.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.textSize)
        it.setTextColor(view.currentTextColor)
        it.textAlignment = view.textAlignment
        it.gravity = view.gravity
        it.typeface = view.typeface
        it.paintFlags = view.paintFlags
        it.setShadowLayer(view.shadowRadius, view.shadowDx, view.shadowDy, view.shadowColor)
        it.letterSpacing = view.letterSpacing
        it.setLineSpacing(view.lineSpacingExtra, view.lineSpacingMultiplier)
    }

    /** Like getCopyOfTextView; the picture itself is loaded again from the tag when re-added. */
    fun getCopyOfImageView(view: ImageView): ImageView = ImageView(view.context).also {
        copyViewState(view, it)
        it.scaleType = view.scaleType
    }

    private fun copyViewState(from: View, to: View) {
        to.id = from.id
        to.isActivated = from.isActivated
        to.tag = from.tag
        to.x = from.x
        to.y = from.y
        to.alpha = from.alpha
        to.rotation = from.rotation
        to.rotationX = from.rotationX
        to.rotationY = from.rotationY
        to.scaleX = from.scaleX
        to.scaleY = from.scaleY
        to.visibility = from.visibility
        to.isEnabled = from.isEnabled
        // The LayoutParams copy constructor keeps only width and height and gives the copy its own
        // object, so later changes to the live view's params do not reach the snapshot.
        from.layoutParams?.let { to.layoutParams = ViewGroup.LayoutParams(it) }
    }

    /** A new text sticker with its own id; its tag names the font file under assets/fonts. */
    fun getCustomTextView(text: String, context: Context): TextView = TextView(context).apply {
        // generateViewId returns an id not handed out before, so new stickers never share one.
        id = View.generateViewId()
        this.text = text
        // The size is set in pixels, not sp, so the font scale does not change it.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, Constants.MEDIUM_TEXT_SIZE)
        setTextColor(Color.BLACK)
        setTextAlignment(TextAlignment.CENTER)
        tag = "roboto.ttf"
        setFontFromAssets()
    }

    /** A new image sticker with its own id; its tag keeps the url it is loaded from. */
    fun getCustomImageView(url: String, context: Context): ImageView = ImageView(context).apply {
        id = View.generateViewId()
        tag = url
        // Square layout params of DEFAULT_IMAGE_SIZE on both sides, in pixels, set before
        // loadImage runs.
        layoutParams = ViewGroup.LayoutParams(Constants.DEFAULT_IMAGE_SIZE, Constants.DEFAULT_IMAGE_SIZE)
        loadImage(url)
    }
}
