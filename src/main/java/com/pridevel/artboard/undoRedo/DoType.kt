package com.pridevel.artboard.undoRedo

/**
 * enum, used to define the type of action to be executed on undo or redo
 * @property UNDO
 * @property REDO
 * */

enum class DoType {
    /**
     * Passed to UndoRedoListener.onDo to say which way the step went.
     */
    UNDO,
    REDO
}
