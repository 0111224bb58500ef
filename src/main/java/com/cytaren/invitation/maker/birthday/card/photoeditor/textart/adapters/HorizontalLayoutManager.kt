/*
 * Lays items out in a horizontal row and restyles them on scroll, so the child nearest the centre
 * is enlarged and tinted red while the rest are tinted grey. Every scroll step runs scaleDownView
 * over the attached children. When scrolling goes idle, findExactSelection picks the child closest
 * to the middle and passes its adapter position to the listener set through
 * setOnScrollStopListener. setSelectedItemPosition starts a smooth scroll, and the idle state that
 * ends it reports the chosen item through the same path.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R

class HorizontalLayoutManager(val context: Context, displayOrientation: Int, reverseLayout: Boolean) :
    CenterLayoutManager(context, displayOrientation, reverseLayout) {
    private var scaleDownBy = 0.66f
    /**
     * The fraction of half the width within which closeness is measured; children farther out all
     * score 0 in scaleDownView.
     */
    private var scaleDownDistance = 0.90f
    private var isListenerNotified = false
    private var onScrollStopListener: OnScrollStopListener? = null
    /**
     * When false, scaleDownView restyles no children.
     */
    private var changeAlpha = true
    /**
     * Both tints are resolved once from resources in init.
     */
    private val greyTintColor: Int
    private val redTintColor: Int

    init {
        greyTintColor = ContextCompat.getColor(context, R.color.light_grey)
        redTintColor = ContextCompat.getColor(context, R.color.red)

        // scaleDownView only touches children that are already attached, so the delay gives the
        // first layout time to attach them before the first highlight. The Handler runs the call
        // on the looper of the thread that creates this manager.
        Handler().postDelayed({ scaleDownView() }, 500)
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
    ): Int {
        // In vertical orientation this reports no horizontal scroll and leaves the children
        // unstyled.
        if (this.orientation == RecyclerView.HORIZONTAL) {
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            scaleDownView()
            return scrolled
        }
        return 0
    }

    /**
     * Set the scroll the recycler to the item at specified position
     *
     * @param position position of item in recycler
     * @param context
     */
    fun setSelectedItemPosition(position: Int, context: Context) {
        // Out-of-range positions, negatives included, are ignored.
        if (position >= 0 && position < itemCount) {
            val smoothScroller: LinearSmoothScroller =
                object : LinearSmoothScroller(context) {
                    // -1 equals LinearSmoothScroller.SNAP_TO_START, which aligns the target's
                    // start edge with the list's start.
                    override fun getVerticalSnapPreference(): Int {
                        return -1
                    }

                    override fun getHorizontalSnapPreference(): Int {
                        return -1
                    }
                }
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
            // Reports at once only when the target is already the highlighted child, since no
            // scroll, and so no idle state, follows then; otherwise the scroll's end reports it.
            if (findViewByPosition(position)?.alpha == 1f) onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        }
    }

    fun scaleDownView() {
        val midPoint: Float = width / 2f
        // Example: a width of 1000 gives a midPoint of 500 and a d0 of 450. A child centred at 540
        // is 40 away, so alpha is 1 - 40/450, about 0.91, and the child is highlighted. A child
        // centred at 600 scores about 0.78 and is greyed. Any child 450 or more away scores 0.
        val d0: Float = midPoint * scaleDownDistance
        var maxAlpha = 0.0f
        var maxPosition: Int = -1
        for (i in 0 until childCount) {
            val child: View? = getChildAt(i)

            if (child != null) {
                val childMidPoint: Float =
                    (getDecoratedRight(child) + getDecoratedLeft(child)) / 2f
                val d1: Float = d0.coerceAtMost(kotlin.math.abs(midPoint - childMidPoint))  // coerceAtMost minimum value
                var alpha: Float = 1f - d1 / d0
                if (changeAlpha) {
                    val image_action = child.findViewById<ImageView>(R.id.image_action)
                    val constraint_layouts = child.findViewById<ConstraintLayout>(R.id.constraint_layouts)
                    val iconText = child.findViewById<TextView>(R.id.icon_txt)

                    // With the 0.9 cut-off, only children within a tenth of d0 of the centre (45
                    // px in the example) are highlighted, so mid-scroll there may be none.
                    if (alpha >= 0.9) {
                        constraint_layouts?.scaleX = 1.1f
                        constraint_layouts?.scaleY = 1.1f
                        image_action?.setColorFilter(redTintColor, PorterDuff.Mode.SRC_ATOP)
                        iconText?.setTextColor(redTintColor)
                        // The view alpha is set to 1 or 0.9, not to the computed score.
                        child.alpha = 1f
                    } else {
                        constraint_layouts?.scaleX = 1.0f
                        constraint_layouts?.scaleY = 1.0f
                        image_action?.setColorFilter(greyTintColor, PorterDuff.Mode.SRC_ATOP)
                        iconText?.setTextColor(greyTintColor)

                        child.alpha = 0.9f

                    }
                    Log.d("ALPHAVALUE", "alpha==> $alpha")
                }
                if (alpha > maxAlpha) {
                    maxAlpha = alpha
                    maxPosition = getPosition(child)
                }
            }
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // This runs for scroll-state changes from RecyclerView and for the direct call in
        // setSelectedItemPosition.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            findExactSelection()
        }
    }

    // Notifies the listener of the child nearest the horizontal centre, highlighted or not
    private fun findExactSelection() {
        var maxAlpha = 0.0f
        var selectedPos: Int = RecyclerView.NO_POSITION
        for (i in 0 until childCount) {
            val child: View? = getChildAt(i)
            if (child != null) {
                // Closeness to the centre, as in scaleDownView, so it does not hang on the 1 or
                // 0.9 view alpha. Strict > keeps the first child on ties.
                val alpha = 1f - kotlin.math.abs(width / 2f - (getDecoratedRight(child) + getDecoratedLeft(child)) / 2f) / width
                // Example: with a width of 1000, a child centred at 540 scores 0.96. Because
                // maxAlpha starts at 0, a child whose centre lies a full width or more from the
                // middle is never chosen.
                if (alpha > maxAlpha) {
                    maxAlpha = alpha
                    selectedPos = getPosition(child)
                }
            }
        }

        // No call is made when no listener is set or no attached child scores above 0.
        if (selectedPos != RecyclerView.NO_POSITION && onScrollStopListener != null) {
            onScrollStopListener!!.selectedView(selectedPos)
        }
    }

    fun setOnScrollStopListener(onScrollStopListener: OnScrollStopListener) {
        this.onScrollStopListener = onScrollStopListener
    }

    interface OnScrollStopListener {
        /**
         * Receives the adapter position from getPosition, not the child index.
         */
        fun selectedView(position: Int)
    }
}
