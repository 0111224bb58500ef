/*
 * Extends LinearLayoutManager so the first and last items can scroll to the middle of the
 * RecyclerView. Whenever either edge item is measured, the RecyclerView's padding on that side is
 * set to half the space left beside the item. The RecyclerView is captured in onAttachedToWindow,
 * so the manager must be attached before any measuring, and onLayoutChildren measures item 0 ahead
 * of the first layout so the leading padding is in place from the start.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class CenterLayoutManager: LinearLayoutManager {

    /**
     * Assigned in onAttachedToWindow and written to by measureChildWithMargins; reading it before
     * attach throws.
     */
    lateinit var recyclerView: RecyclerView

    // -------------------
    // Layout Constructors
    // -------------------

    constructor(context: Context) : super(context)
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)
    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (childCount == 0 && state.itemCount > 0) {
            // Measure the first item before the first layout so its edge padding is applied
            val view = recycler.getViewForPosition(0)
            measureChildWithMargins(view, 0, 0)
            // Handing the view back lets the normal layout pass reuse it.
            recycler.recycleView(view)
        }
        super.onLayoutChildren(recycler, state)
    }

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        val position = (child.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
        // The parent measure runs first so measuredWidth and measuredHeight are current when the
        // padding is derived.
        super.measureChildWithMargins(child, widthUsed, heightUsed)
        // Middle items leave the padding alone; with a single item, position 0 is also the last,
        // so both sides get padded.
        if (position != 0 && position != itemCount - 1) {
            return
        }
        when (orientation) {
            HORIZONTAL -> {
                // For a 1080 px wide manager and a 200 px item the padding is 440, which centers
                // the item; an item wider than the manager gives zero.
                val padding = ((width - child.measuredWidth) / 2).coerceAtLeast(0)
                if (!reverseLayout) {
                    if (position == 0) {
                        recyclerView.setPaddingRelative(padding, recyclerView.paddingTop, recyclerView.paddingEnd, recyclerView.paddingBottom)
                    }
                    if (position == itemCount - 1) {
                        recyclerView.setPaddingRelative(recyclerView.paddingStart, recyclerView.paddingTop, padding, recyclerView.paddingBottom)
                    }
                } else {
                    // With reverseLayout the first item sits on the end side, so the two sides
                    // swap.
                    if (position == 0) {
                        recyclerView.setPaddingRelative(recyclerView.paddingStart, recyclerView.paddingTop, padding, recyclerView.paddingBottom)
                    }
                    if (position == itemCount - 1) {
                        recyclerView.setPaddingRelative(padding, recyclerView.paddingTop, recyclerView.paddingEnd, recyclerView.paddingBottom)
                    }
                }
            }
            VERTICAL -> {
                val padding = ((height - child.measuredHeight) / 2).coerceAtLeast(0)
                if (!reverseLayout) {
                    if (position == 0) {
                        recyclerView.setPaddingRelative(recyclerView.paddingStart, padding, recyclerView.paddingEnd, recyclerView.paddingBottom)
                    }
                    if (position == itemCount - 1) {
                        recyclerView.setPaddingRelative(recyclerView.paddingStart, recyclerView.paddingTop, recyclerView.paddingEnd, padding)
                    }
                } else {
                    if (position == 0) {
                        recyclerView.setPaddingRelative(recyclerView.paddingStart, recyclerView.paddingTop, recyclerView.paddingEnd, padding)
                    }
                    if (position == itemCount - 1) {
                        recyclerView.setPaddingRelative(recyclerView.paddingStart, padding, recyclerView.paddingEnd, recyclerView.paddingBottom)
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        recyclerView = view
        super.onAttachedToWindow(view)
    }
}
