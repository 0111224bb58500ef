/*
 * Collects compile-time limits for the board, stickers, text and view sizes, and each const val is
 * inlined where it is used.
 */
package com.pridevel.artboard.constants

object Constants {
    const val MIN_SCALE_FACTOR: Int = 30
    const val MAX_SCALE_FACTOR: Int = 12
    const val BORDER_WIDTH: Float = 4f
    const val DEFAULT_PADDING: Int = 16
    const val LINES_NUM: Int = 10
    const val BOARD_WIDTH: Float = 2600f
    const val BOARD_HEIGHT: Float = 4000f
    const val controllerExtraSpace: Int = 80
    const val MOVING_VALUE: Int = 500


    // sticker
    const val MAX_IMAGE_SIZE: Int = 700
    const val MIN_IMAGE_SIZE: Int = 100
    /**
     * The default image size of 250 lies inside the 100 to 700 range set above.
     */
    const val DEFAULT_IMAGE_SIZE: Int = 250

    const val TEXT_TAG: Int = 99
    const val IMAGE_TAG: Int = 999


    //textview
    const val MIN_TEXT_SIZE:Float = 24f
    /**
     * The medium text size lies between the 24 minimum and the 300 maximum.
     */
    const val MEDIUM_TEXT_SIZE:Float = 70f
    const val MAX_TEXT_SIZE:Float = 300f


    const val ROTATION_ANIMATION_DURATION: Long = 0

    const val MIN_HEIGHT: Int = 100
    const val MIN_WIDTH: Int = 100
    const val MAX_HEIGHT: Int = 300
    const val MAX_WIDTH: Int = 300

}
