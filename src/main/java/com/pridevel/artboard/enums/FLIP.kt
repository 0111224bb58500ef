package com.pridevel.artboard.enums

/**
 * Enumerates the two flip axes, horizontal at ordinal zero and vertical at ordinal one.
 */
enum class FLIP {
    HORIZONTAL,
    VERTICAL
}
