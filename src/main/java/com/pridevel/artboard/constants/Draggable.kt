/*
 * Holds STICKY, the four choices of which axes a dragged view keeps to.
 */
package com.pridevel.artboard.constants

object Draggable {
    /**
     * The axis a dragged view sticks to; makeDraggable maps each to a DraggableView.Mode.
     */
    enum class STICKY {
        NONE,
        AXIS_X,
        AXIS_Y,
        AXIS_XY
    }
}
