package com.pridevel.artboard.enums

/**
 * Enumerates four directions, with the horizontal pair declared first and the vertical pair
 * second.
 */
enum class Direction {
    LEFT,
    RIGHT,
    UP,
    DOWN
}
