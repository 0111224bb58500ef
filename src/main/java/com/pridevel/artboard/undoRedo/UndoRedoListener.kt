package com.pridevel.artboard.undoRedo

import android.view.View

/***
 *
 * ## UndoRedoListener
 * listener used to get notify on undo and redo changes
 * @property onDo
 * @property canUndoRedo
 *
 */

interface UndoRedoListener {
    /**
     * remaining counts entries with the same view id still in the stack the view was just taken
     * from.
     */
    fun onDo(view: View, doType: DoType, remaining: Int)
    fun canUndoRedo(canUndo: Boolean, canRedo: Boolean)
}
