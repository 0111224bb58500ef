/*
 * UndoRedoManager keeps views on an undo stack and a redo stack. addView records a view and
 * empties the redo stack. undo and redo move the top view to the other stack. They then tell the
 * listener the view, the direction and how many views with the same id remain on the stack it
 * left, followed by fresh availability flags.
 */
package com.pridevel.artboard.undoRedo

import android.view.View
import java.util.Stack

class UndoRedoManager(private var undoRedoListener: UndoRedoListener) {

    private var remaining = 0

    private val undoStack: Stack<View> = Stack<View>()

    private val redoStack: Stack<View> = Stack<View>()

    fun addView(view: View) {
        undoStack.push(view)
        redoStack.clear()
        // The flags can be fixed here, because the undo stack was just pushed and the redo stack
        // emptied.
        undoRedoListener.canUndoRedo(true, false)
    }

    fun undo() {
        // Stack.pop throws EmptyStackException when the stack is empty, so callers check canUndo
        // first, and likewise canRedo before redo.
        val view = undoStack.pop()
        redoStack.push(view)
        undoRedoListener.onDo(view, DoType.UNDO, countRemaining(view.id))
        undoRedoListener.canUndoRedo(canUndo(), canRedo())
    }

    /**
     * With undo ids [5, 7, 5, 5], undo pops one 5 and reports 2. The shared remaining field only
     * keeps the latest count.
     */
    private fun countRemaining(id: Int): Int {
        remaining = 0
        undoStack.forEach {
            if (it.id == id) {
                remaining += 1
            }
        }
        return remaining
    }
    private fun countRemainingRedo(id: Int): Int {
        remaining = 0
        redoStack.forEach {
            if (it.id == id) {
                remaining += 1
            }
        }
        return remaining
    }

    fun redo() {
        val view = redoStack.pop()
        undoStack.push(view)
        undoRedoListener.onDo(view, DoType.REDO, countRemainingRedo(view.id))
        undoRedoListener.canUndoRedo(canUndo(), canRedo())
    }

    fun canUndo(): Boolean = !undoStack.isEmpty()

    /**
     * This throws when the undo stack is empty, since index -1 is out of range.
     */
    fun getTop(): View = undoStack.get(getUndoSize() - 1)

    fun getUndoSize(): Int = undoStack.size

    fun getRedoSize(): Int = redoStack.size

    fun canRedo(): Boolean = !redoStack.isEmpty()

    fun reset() {
        redoStack.clear()
        undoStack.clear()
        remaining = 0
        undoRedoListener.canUndoRedo(canUndo(), canRedo())
    }
}
