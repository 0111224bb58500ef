/*
 * Holds the saved state of one element on a design canvas, covering text content and styling, an
 * image source and size, position, rotation, flips, visibility and the sRadius, sDx, sDy and
 * sColor values. The primary constructor takes every property by name. Two secondary constructors
 * each take a smaller positional set for either a text element or an image element and fill the
 * rest. As a data class it gets equality and copy over all thirty properties.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.enums.ViewType
import com.pridevel.artboard.enums.TextAlignment

/**
 * Nullable properties default to null, while the others default to neutral values: rotation 0, not
 * flipped, visible and enabled, CENTER alignment and a line spacing multiplier of 1.
 */
data class ViewsModel(
    val type: ViewType? = null,
    val text: String? = null,
    val imageUrl: String? = null,
    val textSize: Float? = null,
    val imageSize: Float? = null,
    val alpha: Float? = null,
    val rotationAngle: Float = 0f,
    val textColor: Int? = null,
    val flippedHorizontal: Boolean = false,
    val flippedVertical: Boolean = false,
    val underlined: Boolean = false,
    val bold: Boolean = false,
    val italic: Boolean = false,
    val lowerCase: Boolean = false,
    val capCase: Boolean = false,
    val visible: Boolean = true,
    val enabled: Boolean = true,
    val font: String = "",
    val alignment: TextAlignment = TextAlignment.CENTER,
    val lineSpacingMultiplier: Float = 1f,
    val lineSpacingExtra: Float = 0f,
    val letterSpacingExtra: Float = 0f,
    val sRadius: Float = 0f,
    val sDx: Float = 0f,
    val sDy: Float = 0f,
    val x: Float = 0f,
    val y: Float = 0f,
    val sColor: Int = 0,
    val rotationX: Float = 0f,
    val rotationY: Float = 0f
) {
    /**
     * Builds a text element, setting imageUrl to an empty string and imageSize to 0f instead of
     * null. Its parameter order does not match the property order, so positional callers must
     * follow this list and not the primary one.
     */
    constructor(
        text: String?,
        textSize: Float?,
        alpha: Float?,
        rotationAngle: Float,
        type: ViewType?,
        textColor: Int?,
        flippedHorizontal: Boolean,
        flippedVertical: Boolean,
        rotationX: Float,
        rotationY: Float,
        sRadius: Float,
        sDx: Float,
        sDy: Float,
        x: Float,
        y: Float,
        sColor: Int,
        letterSpacingExtra: Float,
        italic: Boolean,
        bold: Boolean,
        underlined: Boolean,
        lowerCase: Boolean,
        capCase: Boolean,
        visible: Boolean,
        enabled: Boolean,
        font: String,
        alignment: TextAlignment,
        lineSpacingMultiplier: Float,
        lineSpacingExtra: Float
    ) : this(
        type = type,
        text = text,
        imageUrl = "",
        textSize = textSize,
        imageSize = 0f,
        alpha = alpha,
        rotationAngle = rotationAngle,
        textColor = textColor,
        flippedHorizontal = flippedHorizontal,
        flippedVertical = flippedVertical,
        underlined = underlined,
        bold = bold,
        italic = italic,
        lowerCase = lowerCase,
        capCase = capCase,
        visible = visible,
        enabled = enabled,
        font = font,
        alignment = alignment,
        lineSpacingMultiplier = lineSpacingMultiplier,
        lineSpacingExtra = lineSpacingExtra,
        letterSpacingExtra = letterSpacingExtra,
        sRadius = sRadius,
        sDx = sDx,
        sDy = sDy,
        x = x,
        y = y,
        sColor = sColor,
        rotationX = rotationX,
        rotationY = rotationY
    )

    /**
     * Builds an image element. Text, textSize and textColor are null, and every text style,
     * spacing and tilt value gets the primary defaults. For example, passing url, 120f, type, 1f,
     * 10f, 20f, true, true, 45f, false, false gives imageSize 120, x 10, y 20 and rotationAngle
     * 45.
     */
    constructor(
        imageUrl: String?,
        imageSize: Float?,
        type: ViewType?,
        alpha: Float?,
        x: Float,
        y: Float,
        visible: Boolean,
        enabled: Boolean,
        rotationAngle: Float,
        flippedHorizontal: Boolean,
        flippedVertical: Boolean
    ) : this(
        type = type,
        text = null,
        imageUrl = imageUrl,
        textSize = null,
        imageSize = imageSize,
        alpha = alpha,
        rotationAngle = rotationAngle,
        textColor = null,
        flippedHorizontal = flippedHorizontal,
        flippedVertical = flippedVertical,
        underlined = false,
        bold = false,
        italic = false,
        lowerCase = false,
        capCase = false,
        visible = visible,
        enabled = enabled,
        font = "",
        alignment = TextAlignment.CENTER,
        lineSpacingMultiplier = 1f,
        lineSpacingExtra = 0f,
        letterSpacingExtra = 0f,
        sRadius = 0f,
        sDx = 0f,
        sDy = 0f,
        x = x,
        y = y,
        sColor = 0,
        rotationX = 0f,
        rotationY = 0f
    )
}
