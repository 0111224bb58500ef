package com.pridevel.artboard.enums

/**
 * Holds three transform choices, the two case conversions followed by NORMAL, which is declared
 * last.
 */
enum class TransformType {
    UPPERCASE,
    LOWERCASE,
    NORMAL
}
