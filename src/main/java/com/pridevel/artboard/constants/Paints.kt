/*
 * One shared set of stroke paints: thin black lines, thin white dashed lines, and thick black
 * lines both solid and dashed.
 */
package com.pridevel.artboard.constants

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint

object Paints {
    val linePaint: Paint = Paint().apply {
        // One shared instance app-wide, so changing a field affects every caller.
        color = Color.BLACK
        style = Paint.Style.STROKE
        // Stroke widths here are raw pixels, not scaled by screen density.
        strokeWidth = 1f
    }
    val linePaintWhite: Paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 1f
        // Dashes 18px on, 18px off, starting at phase 0.
        pathEffect = DashPathEffect(floatArrayOf(18f, 18f), 0f)
    }
    val axisPaint: Paint = Paint().apply {
        color = Color.BLACK
        // Style is left at Paint's default.
        strokeWidth = 5f
    }
    /**
     * Shares its black colour and 5 px width with axisPaint; only the dash pattern and the
     * explicit stroke style differ.
     */
    val dashedPaint: Paint = Paint().apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = 5f
        // Longer dashes: 28px on, 14px off.
        pathEffect = DashPathEffect(floatArrayOf(28f, 14f), 0f)
    }
}
