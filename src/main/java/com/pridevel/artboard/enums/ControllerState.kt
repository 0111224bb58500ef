package com.pridevel.artboard.enums

/**
 * Enumerates five controller states from NONE through FLIP, with ordinals following the declared
 * order.
 */
enum class ControllerState {
    NONE,
    SIZE,
    ROTATE,
    REMOVE,
    FLIP
}
