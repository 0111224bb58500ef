package com.pridevel.artboard.enums

/**
 * A two-state visibility flag where VISIBLE is declared first, at ordinal zero.
 */
enum class VisibilityStatus {
    VISIBLE,
    INVISIBLE
}
