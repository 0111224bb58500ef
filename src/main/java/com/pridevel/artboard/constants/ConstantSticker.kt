/*
 * Defines sticker position codes as distinct powers of two, so they can be combined as bit flags.
 */
package com.pridevel.artboard.constants

class ConstantSticker {
    companion object{
        var CENTER = 1
        var TOP = 2
        var LEFT = 4
        var RIGHT = 8
        var BOTTOM = 16
    }
}
