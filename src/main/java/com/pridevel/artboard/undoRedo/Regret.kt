/*
 * Regret wraps an UndoRedoList and reports through two callbacks. onCanDo gets the undo and redo
 * availability at construction and after each add, undo, redo and clear. onDo gets the action each
 * undo or redo returned, its direction and a count for its key.
 */
package com.pridevel.artboard.undoRedo

class Regret(
    val onDo: (key: String, value: Any, doLeft: Int, undoRedoType: UndoRedoList.UndoRedoType) -> Unit,
    val onCanDo: (canUndo: Boolean, canRedo: Boolean) -> Unit
) {
    private val undoRedoList = UndoRedoList()

    fun add(key: String, currentValue: Any, newValue: Any) {
        undoRedoList.add(key, currentValue, newValue)
        updateCanDoListener()
    }

    fun getCurrent() = undoRedoList.getCurrent()
    fun undo() {
        // The !! throws when the list returns no action, so callers check canUndo first, and
        // canRedo before redo.
        val action = undoRedoList.undo()!!
        updateDoListener(action, UndoRedoList.UndoRedoType.UNDO)
        updateCanDoListener()
    }

    fun redo() {
        val action = undoRedoList.redo()!!
        updateDoListener(action, UndoRedoList.UndoRedoType.REDO)
        updateCanDoListener()
    }

    fun canUndo() = undoRedoList.canUndo()
    fun canRedo() = undoRedoList.canRedo()
    fun isEmpty() = undoRedoList.isEmpty()
    fun clear() {
        undoRedoList.clear()
        updateCanDoListener()
    }

    fun getSize() = undoRedoList.getSize()

    override fun toString(): String {
        return undoRedoList.toString()
    }

    private fun updateDoListener(
        action: Action,
        undoRedoType: UndoRedoList.UndoRedoType
    ) {
        // The count is taken after the list has already moved, so it reflects the state the undo
        // or redo left behind.
        val doLeft = undoRedoList.countRepeatedIdsFromUndo(action.key)
        onDo.invoke(action.key, action.value, doLeft, undoRedoType)
    }

    /**
     * This init block must stay below undoRedoList, because Kotlin runs initializers in order and
     * the list must exist when the first onCanDo fires.
     */
    init {
        updateCanDoListener()
    }

    private fun updateCanDoListener() {
        onCanDo.invoke(undoRedoList.canUndo(), undoRedoList.canRedo())
    }
}
