package com.pridevel.artboard.listeners

import android.view.View
import com.pridevel.artboard.enums.MotionAction

/**
 * # DraggableListener.kt
 *
 * a collection of listeners used for getting notified on changes
 * to be executed on state changes:
 *          on view drop
 *          on move
 *          on rotation
 *          on view remove
 *
 * @property onViewActive
 * @property onSizeChanged
 * @property onStickerRemove
 * @property onEnableUndo
 * @property onEnableRedo
 * @property onAngleChanged
 * @property onPositionChanged
 **/

interface DraggableListener {
    fun onViewActive(view: View)
    fun onSizeChanged(scaleFactor: Float, view: View)
    fun onStickerRemove()
    /**
     * Undo and redo availability are reported separately, each as an enable flag.
     */
    fun onEnableUndo(isEnable: Boolean)
    fun onEnableRedo(isEnable: Boolean)
    fun onAngleChanged(angle: Float)
    fun onPositionChanged(view: View, action: MotionAction)
    /**
     * Unlike onPositionChanged, this reports only the motion action, without a view.
     */
    fun onEventAction(action: MotionAction)
    fun onLongPress(view: View)
}
