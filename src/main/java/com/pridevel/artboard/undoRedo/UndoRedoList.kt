/*
 * Keeps an ordered list of keyed changes and a cursor, applied, that splits done changes from
 * undone ones. undo moves the cursor back and returns the old value; redo moves it forward and
 * returns the new one. The caller applies the returned Action itself.
 */
package com.pridevel.artboard.undoRedo

/**
 * A history of value changes by key. undo hands back a change's old value, redo its new one.
 */
class UndoRedoList {

    enum class UndoRedoType { UNDO, REDO }

    private class Change(val key: String, val oldValue: Any, val newValue: Any)

    private val changes = mutableListOf<Change>()

    /** How many changes are applied; those after it can be redone. */
    private var applied = 0

    /** A new change drops every change that could still be redone. */
    fun add(key: String, currentValue: Any, newValue: Any) {
        // With [a, b, c] and applied 1, c and b are dropped, then d is appended, leaving [a, d]
        // with applied 2.
        while (changes.size > applied) changes.removeAt(changes.size - 1)
        changes.add(Change(key, currentValue, newValue))
        applied = changes.size
    }

    /** The newest applied change with its new value, or null when none is applied. */
    fun getCurrent(): Action? = changes.getOrNull(applied - 1)?.let { Action(it.key, it.newValue) }

    fun undo(): Action? {
        if (!canUndo()) return null
        // The cursor drops first, so it indexes the newest applied change.
        val change = changes[--applied]
        return Action(change.key, change.oldValue)
    }

    fun redo(): Action? {
        if (!canRedo()) return null
        val change = changes[applied++]
        return Action(change.key, change.newValue)
    }

    fun canUndo() = applied > 0
    fun canRedo() = applied < changes.size
    fun isEmpty() = changes.isEmpty()

    fun clear() {
        changes.clear()
        applied = 0
    }

    fun getSize() = changes.size

    /** Applied changes with this key, counted after the step has moved. */
    fun countRepeatedIdsFromUndo(key: String) = changes.take(applied).count { it.key == key }

    /**
     * Marks each change with + when applied and - when undone: [a, b] with applied 1 prints [+a,
     * -b].
     */
    override fun toString(): String =
        changes.mapIndexed { i, it -> "${if (i < applied) "+" else "-"}${it.key}" }.toString()
}
