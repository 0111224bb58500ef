/*
 * A RecyclerView subclass with the three standard view constructors, each passed straight to
 * RecyclerView, so it can be created in code or inflated from XML with or without a style
 * attribute.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The list under the rotation dial in layout_rotation. Nothing sets its adapter yet, so it
 * behaves as a plain RecyclerView.
 */
class CircleRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
