/*
 * Draws a dial of dots that is dragged sideways, and keeps one float, currentValue, counted in big
 * dots. A touch move changes it by the drag distance over bigDotGap and reports it to the
 * listener. setCurrentValue sets it from an outside angle without reporting. onDraw lays out only
 * the dots that fit around the centre line for the current value.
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
 * The rotation dial: a row of dots dragged sideways under a centre mark. A big dot stands every
 * DEGREES_PER_DOT degrees, with SMALL_DOTS small ones between two big ones. The value is counted
 * in big dots, so the angle is value * DEGREES_PER_DOT, from -180 to 180 degrees.
 *
 * setCurrentValue takes an angle in degrees, as views report their rotation, and only moves the
 * dial. The listener hears the user's drags, with isMoved true.
 */
class DotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnValueChangedListener {
        fun onValueChanged(value: Float, isMoved: Boolean)
    }

    private var listener: OnValueChangedListener? = null
    private var currentValue = 0f
    private var lastX = 0f

    private val density = resources.displayMetrics.density
    /**
     * 40 dp between big dots; at density 2 that is 80 px, so dragging 80 px turns the dial one big
     * dot, DEGREES_PER_DOT degrees.
     */
    private val bigDotGap = 40 * density
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        strokeWidth = 2 * density
    }

    fun setOnValueChangedListener(listener: OnValueChangedListener) {
        this.listener = listener
    }

    /**
     * Turns the dial to the given rotation in degrees, brought into -180..180 first.
     */
    fun setCurrentValue(degrees: Float) {
        // Kotlin's % keeps the dividend's sign, hence the +540 before the second %. For -190: -190
        // + 540 = 350, then 350 - 180 = 170. An input of 180 itself comes out as -180.
        val normalized = ((degrees % 360f) + 540f) % 360f - 180f
        currentValue = (normalized / DEGREES_PER_DOT).coerceIn(-MAX_VALUE, MAX_VALUE)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            // At density 2, a drag of 40 px to the left adds 0.5, which is ten degrees.
            MotionEvent.ACTION_MOVE -> {
                // Dragging to the left turns clockwise, to higher values.
                val value = (currentValue - (event.x - lastX) / bigDotGap)
                    .coerceIn(-MAX_VALUE, MAX_VALUE)
                lastX = event.x
                // An unchanged value, as when pushing against a limit, draws and reports nothing.
                if (value != currentValue) {
                    currentValue = value
                    invalidate()
                    listener?.onValueChanged(value, true)
                }
            }
        }
        // Returning true for every event, ACTION_DOWN included, keeps the move events coming to
        // this view.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2f
        val centerY = height / 2f
        val steps = SMALL_DOTS + 1
        val stepGap = bigDotGap / steps
        // Dots are counted in steps: every steps-th one is a big dot.
        val halfSpan = centerX / stepGap
        // With density 2 and SMALL_DOTS 3, stepGap is 20 px; a width of 400 gives halfSpan 10. At
        // value 1.5 the centre sits on step 6, so steps -4 through 16 are drawn, never beyond ±36,
        // the ±180 degree limits.
        val first = ceil(currentValue * steps - halfSpan).toInt().coerceAtLeast((-MAX_VALUE * steps).toInt())
        val last = floor(currentValue * steps + halfSpan).toInt().coerceAtMost((MAX_VALUE * steps).toInt())
        for (step in first..last) {
            val x = centerX + (step - currentValue * steps) * stepGap
            // A step divisible by steps is a big dot; this holds for negative steps too, since -4
            // % 4 is 0.
            val radius = if (step % steps == 0) 4 * density else 2 * density
            canvas.drawCircle(x, centerY, radius, dotPaint)
        }
        canvas.drawLine(centerX, 0f, centerX, height.toFloat(), indicatorPaint)
    }

    companion object {
        const val DEGREES_PER_DOT = 20f
        const val MAX_VALUE = 9f
        const val SMALL_DOTS = 3
    }
}
