/*
 * Draws a ruler that is dragged sideways, and keeps one float, currentValue, in value units. A
 * move changes it by the drag distance over markGap times UNIT, clamps it and reports it.
 * setCurrentValue clamps and reports too. onDraw works out from the value which marks fit between
 * the edges and where each one lands.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil
import kotlin.math.floor

/**
 * A horizontal ruler for the size of the selected view. Dragging it sideways moves the value under
 * the centre line, from MIN_VALUE to MAX_VALUE; a mark stands every UNIT and a numbered long mark
 * every LONG_EVERY marks.
 *
 * The listener hears every change of the value: isMoved is true when the user drags the ruler and
 * false when setCurrentValue sets it.
 */
class RuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnValueChangedListener {
        fun onValueChanged(value: Float, isMoved: Boolean)
    }

    private var listener: OnValueChangedListener? = null
    private var currentValue = MIN_VALUE
    private var lastX = 0f

    private val density = resources.displayMetrics.density
    /**
     * One mark every 8 dp; at density 2 that is 16 px, and each mark is worth UNIT, 5.
     */
    private val markGap = 8 * density
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        strokeWidth = density
    }
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        strokeWidth = 2 * density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = 10 * density
        textAlign = Paint.Align.CENTER
    }

    fun setOnValueChangedListener(listener: OnValueChangedListener) {
        this.listener = listener
    }

    fun setCurrentValue(value: Float) {
        // Out-of-range input is clamped before the listener hears it, so 1200 is set and reported
        // as 1000.
        currentValue = value.coerceIn(MIN_VALUE, MAX_VALUE)
        invalidate()
        listener?.onValueChanged(currentValue, false)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            // At density 2, a drag of 32 px to the left covers two marks and raises the value by
            // 10.
            MotionEvent.ACTION_MOVE -> {
                // Dragging to the left brings higher values under the centre line.
                val value = (currentValue - (event.x - lastX) / markGap * UNIT)
                    .coerceIn(MIN_VALUE, MAX_VALUE)
                lastX = event.x
                if (value != currentValue) {
                    currentValue = value
                    invalidate()
                    listener?.onValueChanged(value, true)
                }
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2f
        val shortLen = height * 0.3f
        val longLen = height * 0.55f
        // Only the marks between the two edges are drawn.
        val halfSpan = centerX / markGap
        // At value 0 the left half would show negative marks, so the first mark is clamped to 0.
        // The last is clamped to mark 200, value 1000.
        val first = ceil(currentValue / UNIT - halfSpan).toInt().coerceAtLeast(0)
        val last = floor(currentValue / UNIT + halfSpan).toInt().coerceAtMost((MAX_VALUE / UNIT).toInt())
        for (mark in first..last) {
            // Example: with centreX 200, markGap 16 and value 12.5, mark 2.5 sits at the centre,
            // so mark 3, value 15, lands 8 px to its right.
            val x = centerX + (mark - currentValue / UNIT) * markGap
            // Every tenth mark, a multiple of 50, gets a long line and its value as a label.
            if (mark % LONG_EVERY == 0) {
                canvas.drawLine(x, 0f, x, longLen, markPaint)
                // The baseline sits descent above the bottom, so the label's lowest pixels reach
                // the view's lower edge.
                canvas.drawText((mark * UNIT).toInt().toString(), x, height - textPaint.descent(), textPaint)
            } else {
                canvas.drawLine(x, 0f, x, shortLen, markPaint)
            }
        }
        canvas.drawLine(centerX, 0f, centerX, longLen, indicatorPaint)
    }

    companion object {
        const val MIN_VALUE = 0f
        const val MAX_VALUE = 1000f
        const val UNIT = 5f
        const val LONG_EVERY = 10
    }
}
