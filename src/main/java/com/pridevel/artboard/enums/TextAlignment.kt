/*
 * Holds three text alignment choices, with START and END declared before CENTER.
 */
package com.pridevel.artboard.enums

enum class TextAlignment {
    START,
    END,
    CENTER
}
