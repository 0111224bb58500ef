/*
 * Drives ContainerView inside a bare Activity on an 800 by 800 dp screen. Synthetic MotionEvents
 * go to the board, or to a child view for pinches, and the tests check position, size, selection,
 * style and undo/redo. Views come from the Utils factories and are added with addMyView followed
 * by an idle, so layout finishes before x, y and width are read. The listener records only long
 * presses; its other callbacks do nothing.
 */
package com.pridevel.artboard.widgets

import android.app.Activity
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pridevel.artboard.enums.MotionAction
import com.pridevel.artboard.listeners.DraggableListener
import com.pridevel.artboard.utilis.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w800dp-h800dp")   // the library on its own
class ContainerViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private var longPressed: View? = null
    /**
     * Set as the activity's content view so it is attached and laid out like a real screen.
     */
    private val board = ContainerView(activity).apply {
        setListener(object : DraggableListener {
            override fun onViewActive(view: View) {}
            override fun onSizeChanged(scaleFactor: Float, view: View) {}
            override fun onStickerRemove() {}
            override fun onEnableUndo(isEnable: Boolean) {}
            override fun onEnableRedo(isEnable: Boolean) {}
            override fun onAngleChanged(angle: Float) {}
            override fun onPositionChanged(view: View, action: MotionAction) {}
            override fun onEventAction(action: MotionAction) {}
            override fun onLongPress(view: View) { longPressed = view }
        })
        activity.setContentView(this)
    }

    /**
     * Runs only the tasks already due. The clock does not move, so delayed work such as a
     * long-press check does not fire.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun <T : View> add(view: T) = view.also { board.addMyView(it); idle() }
    private fun text() = add(Utils.getCustomTextView("Hello", activity))
    private fun image() = add(Utils.getCustomImageView("file:///sticker.png", activity))

    private fun touch(action: Int, x: Float, y: Float) {
        // Single-pointer events with down and event times of 0, dispatched through the board as a
        // whole.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        idle()
    }

    /** A finger put on the view's centre, moved by (dx, dy) and lifted. */
    private fun drag(view: View, dx: Float, dy: Float = 0f) {
        // The centre in board coordinates. For example, a view at x 100 that is 200 px wide gives
        // x 200, and a drag by dx -300 ends at -100.
        val x = view.x + view.width / 2
        val y = view.y + view.height / 2
        touch(MotionEvent.ACTION_DOWN, x, y)
        touch(MotionEvent.ACTION_MOVE, x + dx, y + dy)
        touch(MotionEvent.ACTION_UP, x + dx, y + dy)
    }

    /**
     * A drag of zero length: down, move and up all at the same point.
     */
    private fun tap(view: View) = drag(view, 0f)

    @Test
    fun anAddedTextAndImageAreBothSelectable() {
        val text = text()
        drag(text, -300f, -300f)   // out from under the image
        val image = image()
        // The newest view comes first in the list and becomes the active view.
        assertEquals(listOf(image, text), board.getAllViewList())
        assertSame(image, board.activeView)
        tap(text)
        assertSame(text, board.activeView)
        tap(image)
        assertSame(image, board.activeView)
    }

    @Test
    fun aDragMovesTheViewAndUndoRedoTakeItBackAndForth() {
        val text = text()
        val start = text.x to text.y
        drag(text, 100f, 50f)
        val moved = start.first + 100 to start.second + 50
        assertEquals(moved, text.x to text.y)
        // Snapshots are taken after each change, so the first undo re-applies the one just taken.
        board.undo(); board.undo()
        assertEquals(start, text.x to text.y)
        board.redo(); board.redo()
        assertEquals(moved, text.x to text.y)
    }

    @Test
    fun aLockedViewDoesNotMove() {
        val image = image()
        // Locks the image, so the drag below leaves its x unchanged.
        board.disableDrag(image)
        val start = image.x
        drag(image, 100f)
        assertEquals(start, image.x)
    }

    /** Two fingers on the view's centre, drawn together from 400 px apart to 250. */
    private fun pinchIn(view: View) {
        // Pointer i sits at cx + (i - 0.5) * span. With a span of 400, the fingers are at cx - 200
        // and cx + 200, both at y 300. On the single-finger down, only pointer 0 at cx - 200
        // exists.
        val cx = view.x + view.width / 2
        fun pinch(action: Int, span: Float, fingers: Int = 2) = view.dispatchTouchEvent(
            MotionEvent.obtain(0, 0, action, fingers,
                Array(fingers) { MotionEvent.PointerProperties().apply { id = it } },
                Array(fingers) { MotionEvent.PointerCoords().apply { x = cx + (it - 0.5f) * span; y = 300f } },
                0, 0, 1f, 1f, 0, 0, 0, 0))
        pinch(MotionEvent.ACTION_DOWN, 400f, 1)
        // The second finger's index, 1, is packed into the action bits above
        // ACTION_POINTER_INDEX_SHIFT.
        pinch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 400f)
        // The span shrinks from 400 to 350 and then to 250, a ratio of 250 / 350 ≈ 0.71 for the
        // last step.
        pinch(MotionEvent.ACTION_MOVE, 350f)
        pinch(MotionEvent.ACTION_MOVE, 250f)
    }

    @Test
    fun aPinchInShrinksTheText() {
        val text = text()
        val size = text.textSize
        pinchIn(text)
        assertTrue(text.textSize < size)
    }

    @Test
    fun aPinchInShrinksTheImageByTheFingersRatio() {
        val image = image()
        val width = image.width
        pinchIn(image)
        // The last step alone is 250 / 350 of the width; a few pixels off would be an added term.
        assertTrue("${image.layoutParams.width} of $width", image.layoutParams.width < width * 0.8)
    }

    @Test
    fun aLongPressIsReported() {
        val image = image()
        touch(MotionEvent.ACTION_DOWN, image.x + 10, image.y + 10)
        // Only a down is sent, then the clock moves on 1 s so the delayed long-press check runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertSame(image, longPressed)
    }

    @Test
    @Config(qualifiers = "+xxhdpi")   // a touch slop of 24 px, wider than the 16 px click range
    fun aSlowDragPastTheClickRangeIsNoLongPress() {
        val image = image()
        val x = image.x + 10
        val y = image.y + 10
        val down = SystemClock.uptimeMillis()   // the long press is timed from here
        board.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // The finger moves 20 px, which lies between the two ranges named above.
        board.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, x + 20, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(null, longPressed)
    }

    @Test
    fun duplicatesAreSelectableAndADeletedFlippedViewComesBackOnUndo() {
        image()
        // The duplicate becomes the active view.
        board.duplicateActiveView(); idle()
        val copy = board.activeView as ImageView
        drag(copy, 300f)
        board.duplicateActiveView(); idle()
        val second = board.activeView!!
        // Each copy gets its own id. Views are matched by id below, because undo may bring back a
        // different View object.
        assertNotEquals(copy.id, second.id)
        tap(copy)
        assertSame(copy, board.activeView)

        board.flipActiveViewHorizontally()
        // A horizontal flip is a scaleX of -1.
        assertEquals(-1f, copy.scaleX)
        board.removeMyActiveView()
        assertFalse(board.getAllViewList().any { it.id == copy.id })
        // The undo brings back a view with the same id, the flip and the same x.
        board.undo(); idle()
        val back = board.getAllViewList().single { it.id == copy.id }
        assertEquals(-1f, back.scaleX)
        assertEquals(copy.x, back.x)
        board.redo()
        assertFalse(board.getAllViewList().any { it.id == copy.id })
        // After a redo deletes the view again, one more undo restores it, and the restored view
        // must still take a tap.
        board.undo(); idle()
        tap(back)
        assertSame(back, board.activeView)
    }

    @Test
    fun boldAndItalicSurviveAFontChangeAndAnUndo() {
        val text = text()
        board.setTxtBold()
        board.setTxtItalic()
        // A font change keeps the bold-italic style.
        board.setTxtFont("roboto.ttf")
        assertEquals(Typeface.BOLD_ITALIC, text.typeface.style)
        board.setLineSpacing(12f)
        // Both undos only reach back to the style state, so bold italic stays while line spacing
        // returns to 0 and no underline is set.
        board.undo(); board.undo()
        assertEquals(Typeface.BOLD_ITALIC, text.typeface.style)
        assertEquals(0, text.paintFlags and Paint.UNDERLINE_TEXT_FLAG)
        assertEquals(0f, text.lineSpacingExtra)
    }

    @Test
    fun boldOnItalicKeepsBothAndNormalTakesBothOff() {
        val text = text()
        board.setTxtItalic()
        // Bold on top of italic combines into BOLD_ITALIC, while setTxtNormal clears both.
        board.setTxtBold()
        assertEquals(Typeface.BOLD_ITALIC, text.typeface.style)
        board.setTxtNormal()
        assertEquals(Typeface.NORMAL, text.typeface.style)
    }
}
