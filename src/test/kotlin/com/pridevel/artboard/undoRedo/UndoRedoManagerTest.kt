/*
 * Exercises UndoRedoManager with plain Views as snapshots. The listener records every onDo call in
 * done and keeps the latest canUndo/canRedo pair in state. JUnit makes a new test-class instance
 * per test, so each test starts with an empty manager. The cases cover moving snapshots between
 * the undo and redo stacks, the count passed to onDo, dropping redo history and reset.
 */
package com.pridevel.artboard.undoRedo

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)   // the library on its own, without the app
class UndoRedoManagerTest {

    private val done = mutableListOf<Triple<View, DoType, Int>>()
    private var state = false to false
    private val manager = UndoRedoManager(object : UndoRedoListener {
        override fun onDo(view: View, doType: DoType, remaining: Int) { done += Triple(view, doType, remaining) }
        override fun canUndoRedo(canUndo: Boolean, canRedo: Boolean) { state = canUndo to canRedo }
    })

    /**
     * The id marks which board view a snapshot belongs to, so two snapshots may share it.
     */
    private fun snapshot(id: Int) = View(ApplicationProvider.getApplicationContext()).apply { this.id = id }

    @Test
    fun undoAndRedoMoveSnapshotsBetweenStacksAndCountTheSameViewLeft() {
        val first = snapshot(7)
        val second = snapshot(7)
        manager.addView(first)
        manager.addView(snapshot(9))
        manager.addView(second)

        // After three adds, undo hands back second. The count of 1 is first, the other snapshot
        // with id 7; the snapshot of view 9 is not counted.
        manager.undo()
        assertSame(second, done.last().first)
        assertEquals(DoType.UNDO, done.last().second)
        assertEquals(1, done.last().third)       // one more snapshot of view 7 is still undoable
        assertEquals(true to true, state)

        manager.redo()
        assertEquals(DoType.REDO, done.last().second)
        assertEquals(0, done.last().third)
        assertSame(second, manager.getTop())
        assertFalse(manager.canRedo())
    }

    @Test
    fun aNewStepDropsTheRedoHistory() {
        manager.addView(snapshot(1))
        manager.addView(snapshot(2))
        manager.undo()
        assertTrue(manager.canRedo())

        // Adding after an undo clears the redo stack, so the listener then reports undo possible
        // and redo not.
        manager.addView(snapshot(3))
        assertFalse(manager.canRedo())
        assertEquals(true to false, state)

        manager.reset()
        assertFalse(manager.canUndo())
        assertEquals(false to false, state)
    }
}
