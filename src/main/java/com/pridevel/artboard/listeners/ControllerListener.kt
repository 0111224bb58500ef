package com.pridevel.artboard.listeners

import com.pridevel.artboard.enums.FLIP

/**
 * # ControllerListener.kt
 *
 * interface used to communicate controller actions
 * defines the actions to be executed on a given flip, rotation or resize
 * value
 *
 * @property onFlip
 * @property onRotation
 * @property onSizeChange
 * */

interface ControllerListener {
    fun onFlip(value: FLIP)
    fun onRemove()
    fun onRotation(value: Float)
    /**
     * copyToUndo is passed along with each size so the receiver can tell which changes to record.
     */
    fun onSizeChange(value: Float, copyToUndo: Boolean)
}
