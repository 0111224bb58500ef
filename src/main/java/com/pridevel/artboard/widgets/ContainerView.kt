/*
 * Holds the art board's stickers (text and image children) and routes their touches, edits and
 * undo/redo through one ConstraintLayout. A child added by addMyView or reloadMyView is centred or
 * repositioned once laid out, then wrapped by makeViewDraggable so its drags and taps come back
 * through dragListener. The shared state is activeTouchingChild, the selected sticker that every
 * edit method acts on, plus inEditMode and motionAction, which dispatchDraw reads to draw the
 * border and guide lines. Each committed change calls copyToUndoList, and the UndoRedoManager
 * callback built in each constructor turns a record back into removing, re-adding or updating a
 * child. setListener must be called before any touch or edit, because most paths use
 * artBoardListener without checking it.
 */
package com.pridevel.artboard.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.pridevel.artboard.constants.Constants
import com.pridevel.artboard.enums.Direction
import com.pridevel.artboard.enums.FLIP
import com.pridevel.artboard.enums.MotionAction
import com.pridevel.artboard.extensions.drawBorder
import com.pridevel.artboard.extensions.drawGraphicalLines
import com.pridevel.artboard.extensions.getMidX
import com.pridevel.artboard.extensions.getMidY
import com.pridevel.artboard.extensions.isViewExist
import com.pridevel.artboard.extensions.move
import com.pridevel.artboard.extensions.animateInVisibleZoomOut
import com.pridevel.artboard.extensions.animateShake
import com.pridevel.artboard.extensions.animateVisibleZoomIn
import com.pridevel.artboard.listeners.ControllerListener
import com.pridevel.artboard.listeners.DraggableListener
import com.pridevel.artboard.undoRedo.DoType
import com.pridevel.artboard.undoRedo.UndoRedoListener
import com.pridevel.artboard.undoRedo.UndoRedoManager
import com.pridevel.artboard.utilis.Utils
import com.pridevel.artboard.utilis.clone
import com.pridevel.artboard.utilis.isRemoved
import com.pridevel.artboard.utilis.remove
import com.pridevel.artboard.utilis.isFlippedHorizontally
import com.pridevel.artboard.utilis.isFlippedVertically
import com.pridevel.artboard.utilis.flipHorizontally
import com.pridevel.artboard.utilis.flipVertically
import com.pridevel.artboard.utilis.loadImage
import com.pridevel.artboard.utilis.zoomImage
import com.pridevel.artboard.utilis.setTextAlignment
import com.pridevel.artboard.utilis.textAlignment
import com.pridevel.artboard.utilis.setTextStyle
import com.pridevel.artboard.utilis.isBold
import com.pridevel.artboard.utilis.isUnderlined
import com.pridevel.artboard.utilis.isItalic
import com.pridevel.artboard.utilis.setFontFromAssets
import com.pridevel.artboard.utilis.isLowerCase
import com.pridevel.artboard.utilis.toLowerCase
import com.pridevel.artboard.utilis.isUpperCase
import com.pridevel.artboard.utilis.toUpperCase
import com.pridevel.artboard.utilis.zoomText
import com.pridevel.artboard.utilis.toggleBold
import com.pridevel.artboard.utilis.toNormal
import com.pridevel.artboard.utilis.toggleUnderline
import com.pridevel.artboard.utilis.toggleItalic

class ContainerView : ConstraintLayout {
    /**
     * The sticker that edit methods, zoom, flip, move and rotation act on; null when nothing is
     * selected, and cleared when the controller overlay is removed.
     */
    internal var activeTouchingChild: View? = null
    /**
     * Time in milliseconds of the last container tap, or 0 right after a double tap was detected.
     */
    private var lastTapTime: Long = 0
    /**
     * Two ACTION_DOWN events closer than this many milliseconds count as a double tap.
     */
    private val DOUBLE_TAP_INTERVAL = 500
    /**
     * True while a ControllerView overlay is shown; dispatchDraw only draws the selection border
     * when it is set.
     */
    private var inEditMode = false
    /**
     * Last action reported through dragListener.onEventAction; it decides whether guide lines are
     * drawn and whether rotation, 3D rotation and button moves are recorded for undo.
     */
    private var motionAction = MotionAction.NONE
    /**
     * Set only by setListener; the lateinit check in canUndoRedo is the only place that guards
     * against it being unset.
     */
    private lateinit var artBoardListener: DraggableListener
    /**
     * Kept true by moveActiveView while a move button is held, so guide lines stay drawn without a
     * touch in progress.
     */
    private var isStickerMovingWithButton = false

    /**
     * Assigned in each constructor body; its listener receives a recorded view copy plus the
     * direction and count, and maps that onto this container's children.
     */
    private var undoRedoManager: UndoRedoManager

    /**
     * Builds the undo/redo callback inline; the other two constructors repeat the same branches so
     * every construction path sets undoRedoManager.
     */
    constructor(context: Context) : super(context) {
        undoRedoManager =
            UndoRedoManager(object : UndoRedoListener {
                override fun onDo(view: View, doType: DoType, remaining: Int) {
                    // The outcome of isViewExist against the current children selects the branch
                    // below; the null branch takes no action.
                    val viewExists = view?.let { it.isViewExist(children.toList()) }
                    when (doType) {
                        DoType.UNDO -> {
                            when (viewExists) {
                                true -> {
                                    // Revert to previous state
                                    if (remaining == 0) {
                                        // When remaining is 0 no earlier record is left for this
                                        // view, so undoing its first record takes it off the
                                        // board; removeViewById flags it removed before detaching
                                        // it.
                                        removeViewById(view!!.id)
                                    } else if (remaining > 0) {
                                        // With records left, the live child with the same id takes
                                        // on the recorded position, rotation, alpha, flip and text
                                        // or image attributes.
                                        updateView(view!!)
                                    }
                                }

                                false -> {
                                    // An absent view is put back only if it carries the removed
                                    // flag set by removeMyView or removeViewById; other absent
                                    // views are ignored.
                                    if (view!!.isRemoved()) {
                                        // View was deleted, re-add it
                                        addView(view)
                                        // Ensure the view is measured and laid out correctly
                                        view.viewTreeObserver.addOnGlobalLayoutListener(object :
                                            ViewTreeObserver.OnGlobalLayoutListener {
                                            // Runs once the re-added view has been laid out, so
                                            // makeViewDraggable starts from its measured size and
                                            // restored x and y; the image is reloaded from the
                                            // source string kept in tag.
                                            override fun onGlobalLayout() {
                                                // Remove the listener to avoid multiple calls
                                                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                                // Update the new view with the copied attributes
                                                makeViewDraggable(view)
                                                if (view is ImageView) {
                                                    view.loadImage(view.tag.toString())
                                                }
                                            }
                                        })
                                    }
                                }

                                null -> {}
                            }
                        }

                        DoType.REDO -> {
                            when {
                                // The view is on the board but its record is flagged removed, so
                                // redo repeats a deletion by removing the child with that id.
                                viewExists == true && view!!.isRemoved() -> {
                                    // Revert to previous state
                                    removeViewById(view.id)
                                }

                                // A present, unflagged view means redo repeats an attribute change
                                // on the live child.
                                viewExists == true -> {
                                    // Update the existing view with the copied attributes
                                    updateView(view!!)
                                }

                                else -> {
                                    // The view is not on the board, as after an undo that removed
                                    // it, so redo adds it back and wires drag handling after
                                    // layout.
                                    if (view != null) {
                                        addView(view)
                                        // Ensure the view is measured and laid out correctly
                                        view.viewTreeObserver.addOnGlobalLayoutListener(object :
                                            ViewTreeObserver.OnGlobalLayoutListener {
                                            override fun onGlobalLayout() {
                                                // Remove the listener to avoid multiple calls
                                                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                                // Update the new view with the copied attributes
                                                makeViewDraggable(view)
                                                if (view is ImageView) {
                                                    view.loadImage(view.tag.toString())
                                                }
                                            }
                                        })
                                    }
                                }
                            }
                        }
                    }

                }

                // Can fire before setListener has run, hence the isInitialized guard; once set,
                // both button states are forwarded on every change.
                override fun canUndoRedo(canUndo: Boolean, canRedo: Boolean) {
                    if (this@ContainerView::artBoardListener.isInitialized) {
                        artBoardListener.onEnableUndo(canUndo)
                        artBoardListener.onEnableRedo(canRedo)
                    }
                }

            })
    }

    /**
     * Used when the container is inflated from XML; installs the same undo/redo callback as the
     * single-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        undoRedoManager =
            UndoRedoManager(object : UndoRedoListener {
                override fun onDo(view: View, doType: DoType, remaining: Int) {

                    val viewExists = view?.let { it.isViewExist(children.toList()) }
                    when (doType) {
                        DoType.UNDO -> {
                            when (viewExists) {
                                true -> {
                                    // Revert to previous state
                                    if (remaining == 0) {
                                        removeViewById(view!!.id)
                                    } else if (remaining > 0) {
                                        updateView(view!!)
                                    }
                                }

                                false -> {
                                    if (view!!.isRemoved()) {
                                        // View was deleted, re-add it
                                        addView(view)

                                        // Ensure the view is measured and laid out correctly
                                        view.viewTreeObserver.addOnGlobalLayoutListener(object :
                                            ViewTreeObserver.OnGlobalLayoutListener {
                                            override fun onGlobalLayout() {
                                                // Remove the listener to avoid multiple calls
                                                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                                // Update the new view with the copied attributes
                                                makeViewDraggable(view)
                                                if (view is ImageView) {
                                                    view.loadImage(view.tag.toString())
                                                }
                                            }
                                        })
                                    }
                                }

                                null -> {}
                            }
                        }

                        DoType.REDO -> {
                            when {
                                viewExists == true && view!!.isRemoved() -> {
                                    // Revert to previous state
                                    removeViewById(view.id)

                                }

                                viewExists == true -> {
                                    // Update the existing view with the copied attributes
                                    updateView(view!!)
                                }

                                else -> {
                                    if (view != null) {
                                        addView(view)
                                        // Ensure the view is measured and laid out correctly
                                        view.viewTreeObserver.addOnGlobalLayoutListener(object :
                                            ViewTreeObserver.OnGlobalLayoutListener {
                                            override fun onGlobalLayout() {
                                                // Remove the listener to avoid multiple calls
                                                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                                // Update the new view with the copied attributes
                                                makeViewDraggable(view)
                                                if (view is ImageView) {
                                                    view.loadImage(view.tag.toString())
                                                }
                                            }
                                        })
                                    }
                                }
                            }
                        }
                    }
                }

                override fun canUndoRedo(canUndo: Boolean, canRedo: Boolean) {
                    if (this@ContainerView::artBoardListener.isInitialized) {
                        artBoardListener.onEnableUndo(canUndo)
                        artBoardListener.onEnableRedo(canRedo)
                    }

                }

            })
    }


    /**
     * Constructor taking a default style attribute; it installs the undo/redo callback the other
     * constructors use, with the same branches.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {

        undoRedoManager =
            UndoRedoManager(object : UndoRedoListener {
                override fun onDo(view: View, doType: DoType, remaining: Int) {
                    val viewExists = view?.let { it.isViewExist(children.toList()) }
                    when (doType) {
                        DoType.UNDO -> {
                            when (viewExists) {
                                true -> {
                                    // Revert to previous state
                                    if (remaining == 0) {
                                        removeViewById(view!!.id)
                                    } else if (remaining > 0) {
                                        updateView(view!!)
                                    }
                                }

                                false -> {
                                    if (view!!.isRemoved()) {
                                        // View was deleted, re-add it
                                        addView(view)

                                        // Ensure the view is measured and laid out correctly
                                        view.viewTreeObserver.addOnGlobalLayoutListener(object :
                                            ViewTreeObserver.OnGlobalLayoutListener {
                                            override fun onGlobalLayout() {
                                                // Remove the listener to avoid multiple calls
                                                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                                // Update the new view with the copied attributes
                                                makeViewDraggable(view)
                                                if (view is ImageView) {
                                                    view.loadImage(view.tag.toString())
                                                }
                                            }
                                        })
                                    }
                                }

                                null -> {}
                            }
                        }

                        DoType.REDO -> {
                            when {
                                viewExists == true && view!!.isRemoved() -> {
                                    // Revert to previous state
                                    removeViewById(view.id)
                                }

                                viewExists == true -> {
                                    // Update the existing view with the copied attributes
                                    updateView(view!!)
                                }

                                else -> {
                                    if (view != null) {
                                        addView(view)
                                        // Ensure the view is measured and laid out correctly
                                        view.viewTreeObserver.addOnGlobalLayoutListener(object :
                                            ViewTreeObserver.OnGlobalLayoutListener {
                                            override fun onGlobalLayout() {
                                                // Remove the listener to avoid multiple calls
                                                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                                // Update the new view with the copied attributes
                                                makeViewDraggable(view)
                                                if (view is ImageView) {
                                                    view.loadImage(view.tag.toString())
                                                }
                                            }
                                        })
                                    }
                                }
                            }
                        }
                    }

                }

                override fun canUndoRedo(canUndo: Boolean, canRedo: Boolean) {
                    if (this@ContainerView::artBoardListener.isInitialized) {
                        artBoardListener.onEnableUndo(canUndo)
                        artBoardListener.onEnableRedo(canRedo)
                    }

                }

            })
    }

    /**
     * Receives touches that reach the container itself; any such touch ends editing of the current
     * sticker before the action is handled.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        Log.d("DRAW", "outside container touch");
        // Runs for every action, so the controller overlay and edit mode are dropped before
        // anything else.
        removeControllerView()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // getChildIndexAt returns -1 when no visible child covers the point, and
                // getChildAt(-1) yields null, leaving no child selected; removeControllerView has
                // already cleared the previous selection.
                activeTouchingChild = getChildAt(getChildIndexAt(event.x.toInt(), event.y.toInt()))
                artBoardListener.onEventAction(MotionAction.ACTION_DOWN)
                animateOnDoubleTap()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Cancel is reported as ACTION_UP, so listeners see the gesture end either way.
                artBoardListener.onEventAction(MotionAction.ACTION_UP)
            }

            MotionEvent.ACTION_MOVE -> {
                artBoardListener.onEventAction(MotionAction.ACTION_MOVE)
                return super.onTouchEvent(event)
            }

        }

        return super.onTouchEvent(event)
    }

    /**
     * Only called on ACTION_DOWN, so the interval is measured between touch-downs on the
     * container.
     */
    private fun animateOnDoubleTap() {
        var currentTime = System.currentTimeMillis()
        // Example: taps at 1000 and 1300 ms differ by 300, under 500, so all views shake;
        // lastTapTime then becomes 0, and a third tap at 1600 ms differs by 1600 and starts a new
        // pair.
        if (currentTime - lastTapTime < DOUBLE_TAP_INTERVAL) {
            animateAllViews()
            // Reset so that a third tap does not count as another double tap
            currentTime = 0L
        }
        lastTapTime = currentTime
    }


    /**
     * Ends edit mode and drops the overlay; artBoardListener must already be set because it is
     * called unconditionally.
     */
    fun removeControllerView() {
        inEditMode = false
        // The overlay is expected to be the topmost child, and childCount > 1 requires at least
        // one sticker beneath it; activeTouchingChild is cleared only when an overlay was actually
        // removed.
        if (childCount > 1 && getChildAt(childCount - 1) is ControllerView) {
            removeViewAt(childCount - 1)
            activeTouchingChild = null
        }
        // Fired even when no overlay was present, so listeners may get it several times in a row.
        artBoardListener.onStickerRemove()
        invalidate()
    }

    /**
     * Must be called after activeTouchingChild is set or soon after, since the overlay's callbacks
     * and dispatchDraw all act on that child.
     */
    internal fun addControllerView() {
        inEditMode = true
        val listener = object : ControllerListener {
            // The controller's size value is applied as a zoom on the active child; the copyToUndo
            // argument is not used here.
            override fun onSizeChange(value: Float, copyToUndo: Boolean) {
                activeTouchingChild?.let { zoomView(value, it) }
            }

            override fun onRotation(value: Float) {
                // The angle goes to the outer listener first, then onto the active child, which
                // records it only when motionAction is ACTION_UP.
                artBoardListener.onAngleChanged(value)
                rotateActiveView(value)
            }

            override fun onFlip(value: FLIP) {
                flipActiveViewHorizontally()
            }

            override fun onRemove() {
                removeMyActiveView()
            }
        }
        val controllerView = ControllerView(listener, context)
        // Added last so it sits above every sticker, which removeControllerView and drawViewBorder
        // rely on when they look at the top index.
        addView(controllerView)
    }

    /**
     * Children draw first, so the selection border and guide lines end up on top of all stickers.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        Log.d("Dispatch", "dispatchDraw $motionAction $activeTouchingChild")
        activeTouchingChild?.let {
            if (inEditMode) drawViewBorder(canvas, it)
            // Guide lines show during a touch (down or move) or while a move button is held;
            // ACTION_UP hides them on the next redraw.
            if (motionAction == MotionAction.ACTION_MOVE ||
                motionAction == MotionAction.ACTION_DOWN ||
                isStickerMovingWithButton
            ) {
                drawGraphicalLines(canvas, it)
            }
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
    }

    /**
     * Keeps the overlay aligned with the selected sticker on every frame, copying size, all three
     * rotations and position before drawing the border.
     */
    private fun drawViewBorder(canvas: Canvas, view: View) {
        if (childCount > 0) {

            val lastView = getChildAt(childCount - 1)
            // Only touches the overlay when it is the top child; otherwise just the border is
            // drawn.
            if (lastView is ControllerView) {
                lastView.updateDimensions(
                    view.width,
                    view.height,
                    view.rotation,
                    view.rotationX,
                    view.rotationY
                )
                lastView.updateCoordinates(view.x, view.y)
            }


            view.drawBorder(canvas)
        }
    }


    /** **screen.addMyView**
     * Adds a new view to the draggable container and initializes its properties.
     *
     *<p>This function is used to add a new view (such as `TextView`, `ImageView`, or any other view) to the draggable container. It also sets up the view's position, makes it draggable, and updates its state in the undo list.</p>
     * **/


    fun addMyView(view: View) {
        // Any previous selection and overlay are cleared before the new view is added.
        removeControllerView()
        addView(view) // Add the new view to the container

        // Ensure the view is measured and laid out correctly
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Deferred until the new view has been measured, since centring needs its real size;
            // the listener removes itself so this runs once.
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Calculate and set the position of the new view at the center of the container
                val midX = this@ContainerView.getMidX()
                val midY = this@ContainerView.getMidY()
                val childMidX = view.getMidX()
                val childMidY = view.getMidY()
                // Example: container midpoint 500 and child midpoint 100 give x = 400, so the
                // child's centre lands on the container's centre; y is derived the same way.
                view.x = midX - childMidX // Set the view's x position to center horizontally
                view.y = midY - childMidY // Set the view's y position to center vertically

                // Drag wiring happens after centring because the builder takes the view's current
                // x and y as its starting position.
                makeViewDraggable(view) // Make the new view draggable
                copyToUndoList(view) // Copy the new view's state to the undo list
                copyToUndoList(view) // Copy the new view's state to the undo list
                // The overlay is added before activeTouchingChild is set, and the next frame draws
                // the border around the new view.
                addControllerView() // Add a controller view to the container
                artBoardListener.onViewActive(view) // Notify listener that the view is active
                activeTouchingChild = view // Set the new view as the active touching child
            }
        })
    }

    /**
     * **screen.reloadMyView**
     * Re-adds a view to the container and moves it so that its position fits the container's current size.
     *
     *   @param {View} view - The view to be reloaded. This can be a `TextView`, `ImageView`, or any other view.
     *   @param {Int} oldParentWidth - The width of the parent view the position was taken from.
     *   @param {Int} oldParentHeight - The height of the parent view the position was taken from.
     * **/
    fun reloadMyView(view: View, oldParentWidth: Int, oldParentHeight: Int) {
        // Unlike addMyView the view keeps its stored x and y, which are rescaled below rather than
        // centred.
        removeControllerView()
        addView(view)  // Add the view to the container

        // Ensure the view is measured and laid out correctly
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            // Runs on a later layout pass, after the synchronous reset at the end of this method
            // has cleared history, so the record made here is the first one.
            override fun onGlobalLayout() {

                // Remove the listener to avoid multiple calls
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Passes the old parent size, this container's current size and the view's stored
                // position; the returned pair becomes the new x and y.
                val newDimensions = Utils.calculateChildPosition(oldParentWidth, oldParentHeight, this@ContainerView.width, this@ContainerView.height, view.x, view.y)
                Log.d("SIZE_CHECKER", "view x ==> ${view.x}")
                Log.d("SIZE_CHECKER", "view y ==> ${view.y}")

                view.x = newDimensions.first
                view.y = newDimensions.second



                // Dragging is wired only after repositioning, so the builder starts from the
                // adjusted coordinates.
                makeViewDraggable(view)
                copyToUndoList(view)
            }

        })

        // Clear the undo-redo history
        undoRedoManager.reset()
    }

    /**
     * Only TextView and ImageView children are recorded; any other view type is skipped and cannot
     * be undone.
     */
    internal fun copyToUndoList(view: View) {
        if (view is TextView) {
            undoRedoManager.addView(Utils.getCopyOfTextView(view))
        } else if (view is ImageView) {
            undoRedoManager.addView(Utils.getCopyOfImageView(view))
        }
    }

    /**
     * Requires a child with this id to be present; getViewById returns null otherwise and the !!
     * then throws. The removed flag is set before detaching so later undo or redo can tell a
     * deletion from an edit.
     */
    private fun removeViewById(id: Int) {
        val view = getViewById(id)
        view!!.remove(true)
        removeView(view)
    }
    /**
     * Every drag, tap, resize and rotation from a child comes back through dragListener. The
     * builder starts from the view's current x and y so its placement is kept.
     */
    internal fun makeViewDraggable(view: View) {
        // NON_STICKY mode is passed to DraggableView with the view's current position.
        DraggableView.Builder(view).setListener(dragListener)
            .setStickyMode(DraggableView.Mode.NON_STICKY).setViewPosition(view.x, view.y).build()
    }

    fun getUndoSize(): Int {
        return undoRedoManager.getUndoSize()
    }

    fun getRedoSize(): Int {
        return undoRedoManager.getRedoSize()
    }


    /**
     * Guarded by canUndo so an empty history is a no-op; the resulting change arrives through the
     * listener installed in the constructor.
     */
    fun undo() {
        if (undoRedoManager.canUndo()) {
            undoRedoManager.undo()
        }
    }

    /**
     * Guarded by canRedo; the manager's callback decides whether the view is re-added, updated or
     * removed.
     */
    fun redo() {
        if (undoRedoManager.canRedo()) {
            undoRedoManager.redo()
        }
    }

    /**
     * Takes a recorded copy and writes its attributes onto the live child with the same id; if no
     * child has that id nothing happens.
     */
    private fun updateView(changedView: View) {
        val view = getViewById(changedView.id) ?: return
        Log.d("IMAGE_CHECKER", "cahnged view ${changedView.width}")

        // Copy common attributes
        view.apply {
            x = changedView.x
            y = changedView.y
            alpha = changedView.alpha
            rotation = changedView.rotation
            rotationX = changedView.rotationX
            rotationY = changedView.rotationY
            // Flips are toggled only when the live and recorded states differ, so a matching state
            // is left alone.
            if (isFlippedHorizontally != changedView.isFlippedHorizontally) flipHorizontally()
            if (isFlippedVertically != changedView.isFlippedVertically) flipVertically()
        }

        // Copy TextView specific attributes
        if (view is TextView && changedView is TextView) {
            view.apply {
                text = changedView.text
                tag = changedView.tag
                // textSize is in pixels while setTextSize takes sp, so the size is converted to
                // keep it unchanged.
                setTextSize(Utils.pxToSp(context, changedView.textSize))
                setTextColor(changedView.currentTextColor)

                setTextAlignment(changedView.textAlignment())
                setTextStyle(
                    changedView.isBold(),
                    changedView.isItalic(),
                    changedView.isUnderlined()
                )
                // For text views tag holds the font name set by setTxtFont; the font is reloaded
                // only when that name is non-empty.
                if (tag?.toString()?.isNotEmpty() == true) setFontFromAssets()

                // Case is reapplied only when the record is all lower or all upper; otherwise the
                // text already copied is left as is.
                if (changedView.isLowerCase()) toLowerCase()
                if (changedView.isUpperCase()) toUpperCase()
                setShadowLayer(
                    changedView.shadowRadius,
                    changedView.shadowDx,
                    changedView.shadowDy,
                    changedView.shadowColor
                )
                letterSpacing = changedView.letterSpacing
                // Both extra spacing and the multiplier are restored, unlike setLineSpacing below,
                // which resets the multiplier to 1.
                setLineSpacing(changedView.lineSpacingExtra, changedView.lineSpacingMultiplier)
            }
        } else if (view is ImageView && changedView is ImageView) {
            // Copy ImageView specific attributes
            view.apply {
                tag = changedView.tag
                Log.d("IMAGE_CHECKER", "tag ${tag}")
                // For images tag holds the image source string; the cast requires tag to be a
                // String.
                tag?.let {
                    loadImage(it as String)
                }
                // The image is given fresh layout params of the default size after reloading.
                layoutParams = ViewGroup.LayoutParams(Constants.DEFAULT_IMAGE_SIZE, Constants.DEFAULT_IMAGE_SIZE)
            }
        }
    }


    /**
     * Only changes isEnabled on the given view; nothing else in this container reads it.
     */
    fun enableDrag(view: View) {
        view.isEnabled = true
    }

    fun disableDrag(view: View) {
        view.isEnabled = false
    }


    fun visibleView(view: View) {
        view.animateVisibleZoomIn()
    }

    fun inVisibleView(view: View) {
        view.animateInVisibleZoomOut()
    }

    /**
    This function plays a shake animation on the given view
     */
    fun animateView(view: View) {
        view.animateShake()
    }

    /**
     * Shakes every sticker in the list from getAllViewList, so the controller overlay is left out.
     */
    fun animateAllViews() {
        getAllViewList().forEach { view ->
            view.animateShake()
        }
    }

    /**
    This function removes the active view from the container
     */
    fun removeMyActiveView() {
        // No-op when nothing is selected; the selected view is captured here because removeMyView
        // clears activeTouchingChild.
        activeTouchingChild?.let {
            removeMyView(it)
            artBoardListener.onStickerRemove()
        }

    }

    /**
    This function removes the given view from the container and records the removal for undo
     */
    private fun removeMyView(view: View) {
        // The overlay is removed first, which also clears the selection and ends edit mode.
        removeControllerView()
        Log.d("RedoUndo", "view removed ${view.isRemoved()}")
        // Flagging before the record is taken lets the undo callback see the record as a deleted
        // view and re-add it.
        view.remove(true)
        Log.d("RedoUndo", "view removed ${view.isRemoved()}")
        removeView(view)
        // Recorded after detaching, so the snapshot carries the removed flag.
        copyToUndoList(view)
    }

    /** This function zooms the given view in or out **/
    fun zoomView(scaleFactor: Float, view: View) {
        // Applies a relative zoom; text reports its new pixel text size to the listener while
        // images report the factor itself.
        if (view is TextView) {
            view.zoomText(scaleFactor)
            artBoardListener.onSizeChanged(view.textSize, view)
        } else if (view is ImageView) {
            view.zoomImage(scaleFactor)
            artBoardListener.onSizeChanged(scaleFactor, view)
        }
    }

    /**
     * Sets an absolute size rather than a relative one, and does not record the change for undo.
     */
    fun zoomView(scaleFactor: Float) {
        activeTouchingChild?.let {
            if (it is TextView) {
                // The value is clamped to the text size range in pixels, then converted to sp; a
                // value above MAX_TEXT_SIZE is cut to MAX_TEXT_SIZE.
                val newSize =
                    Math.max(Math.min(scaleFactor, Constants.MAX_TEXT_SIZE), Constants.MIN_TEXT_SIZE) // Set text size to a default range
                it.setTextSize(Utils.pxToSp(context, newSize))
                artBoardListener.onSizeChanged(it.textSize, it)
            } else if (it is ImageView) {
                // The value is truncated to Int and clamped to the image range, then used for both
                // width and height, keeping images square.
                val imageSize =
                    Math.max(Math.min(scaleFactor.toInt(), Constants.MAX_IMAGE_SIZE), Constants.MIN_IMAGE_SIZE) // Set image size to a default range
                it.layoutParams = ViewGroup.LayoutParams(imageSize, imageSize)
                artBoardListener.onSizeChanged(scaleFactor, it)
            }
        }
    }

    /**
     * Scans children from index 0 upward and returns the first visible one whose layout bounds
     * contain the point, bounds inclusive; -1 when none match.
     */
    private fun getChildIndexAt(x: Int, y: Int): Int {
        for (childIndex in 0 until childCount) {
            val child = getChildAt(childIndex)
            if (child?.visibility == View.VISIBLE && x >= child.left && x <= child.right && y >= child.top && y <= child.bottom) return childIndex
        }
        return -1
    }

    /**
     * Converts dp to pixels with rounding: 100 dp at density 2.625 gives 262.5 + 0.5 = 263 pixels.
     * The container must already have layout params, or the non-null assignment throws.
     */
    fun setViewSizeInDp(widthDp: Float, heightDp: Float) {
        val density = resources.displayMetrics.density
        val layoutParams: ViewGroup.LayoutParams = layoutParams
        layoutParams.width = (widthDp * density + 0.5f).toInt()
        layoutParams.height = (heightDp * density + 0.5f).toInt()
        setLayoutParams(layoutParams)
    }

    /**
     * Text edits apply only when the selected sticker is a TextView and each one records a copy,
     * so every call becomes its own undo step.
     */
    fun editText(text: String) {
        activeTouchingChild?.let {
            if (it is TextView) {
                it.text = text
                copyToUndoList(it)
            }

        }
    }

    fun setTxtAlignment(alignment: com.pridevel.artboard.enums.TextAlignment) {
        activeTouchingChild?.let {
            if (it is TextView) {
                it.setTextAlignment(alignment)
                copyToUndoList(it)
            }

        }
    }

    /**
     * toggleBold switches the current state, so two calls cancel out, each leaving its own undo
     * record.
     */
    fun setTxtBold() {
        activeTouchingChild?.let {
            if (it is TextView) {
                it.toggleBold()
                copyToUndoList(it)
            }

        }
    }

    /**
     * Like the other text setters, an image selection or no selection makes this a no-op.
     */
    fun setTxtNormal() {
        activeTouchingChild?.let {
            if (it is TextView) {
                it.toNormal()
                copyToUndoList(it)
            }
        }
    }

    fun setTxtUnderline() {
        activeTouchingChild?.let {
            if (it is TextView) {
                it.toggleUnderline()
                copyToUndoList(it)
            }

        }
    }

    fun setTxtItalic() {
        activeTouchingChild?.let {
            if (it is TextView) {
                it.toggleItalic()
                copyToUndoList(it)
            }

        }
    }

    fun setTxtLowercase() {
        activeTouchingChild?.let {
            if (it is TextView) {
                it.toLowerCase()
                copyToUndoList(it)
            }

        }
    }

    fun setTxtUppercase() {
        activeTouchingChild?.let {
            if (it is TextView) {
                it.toUpperCase()
                copyToUndoList(it)
            }

        }
    }

    /**
     * Clones go through addMyView, so the copy is centred, wired for dragging, recorded and
     * becomes the new selection.
     */
    fun duplicateActiveView() {
        activeTouchingChild?.let {
            if (it is TextView) addMyView(it.clone())
            else if (it is ImageView) addMyView(it.clone())

        }
    }

    /**
     * Works on any selected view type; copyToUndoList still skips types other than text and image.
     */
    fun flipActiveViewHorizontally() {
        activeTouchingChild?.let { it.flipHorizontally(); copyToUndoList(it) }
    }

    fun flipActiveViewVertical() {
        activeTouchingChild?.let { it.flipVertically(); copyToUndoList(it) }

    }

    /**
     * The font name is stored in tag before loading, which is where setFontFromAssets and
     * updateView find it.
     */
    fun setTxtFont(font: String) {
        activeTouchingChild?.let {
            if (it is TextView) {
                it.tag = font
                it.setFontFromAssets()
                copyToUndoList(it)
            }

        }
    }

    /**
     * The angle is applied on every call but recorded only when the last drag action was
     * ACTION_UP, so a continuous rotation does not add one record per step.
     */
    fun rotateActiveView(angle: Float) {
        activeTouchingChild?.let {
            it.rotation = angle
            // motionAction only changes through dragListener.onEventAction, not through
            // onTouchEvent on the container.
            if (motionAction == MotionAction.ACTION_UP) {
                copyToUndoList(it)
            }
        }
    }

    fun setTextColor(color: Int) {
        activeTouchingChild?.let {
            if (it is TextView) {
                it.setTextColor(color)
                copyToUndoList(it)
            }

        }
    }

    /**
     * Each shadow setter passes the view's current values for the other three parameters, so only
     * one attribute changes per call.
     */
    fun setTxtShadowColor(color: Int) {
        activeTouchingChild?.let {
            if (it is TextView) {
                it.setShadowLayer(it.shadowRadius, it.shadowDx, it.shadowDy, color)
                copyToUndoList(it)
            }

        }
    }

    fun setTxtShadowRadius(radius: Float) {
        activeTouchingChild?.let {
            if (it is TextView) {
                it.setShadowLayer(radius, it.shadowDx, it.shadowDy, it.shadowColor)
                copyToUndoList(it)
            }

        }
    }

    fun setTxtShadowDx(value: Float) {
        activeTouchingChild?.let {
            if (it is TextView) {
                it.setShadowLayer(it.shadowRadius, value, it.shadowDy, it.shadowColor)
                copyToUndoList(it)
            }

        }
    }

    fun setTxtShadowDy(value: Float) {
        activeTouchingChild?.let {
            if (it is TextView) {
                it.setShadowLayer(it.shadowRadius, it.shadowDx, value, it.shadowColor)
                copyToUndoList(it)
            }

        }
    }

    /**
     * The multiplier is reset to 1 on each call, so only the extra spacing comes from the caller.
     */
    fun setLineSpacing(value: Float) {
        activeTouchingChild?.let {
            if (it is TextView) {
                it.setLineSpacing(value, 1f)
                copyToUndoList(it)
            }


        }
    }

    fun setLetterSpacing(value: Float) {
        activeTouchingChild?.let {
            if (it is TextView) {
                it.letterSpacing = value
                copyToUndoList(it)
            }

        }
    }

    /**
     * Applies to any selected view; View alpha runs from 0, fully transparent, to 1, fully opaque.
     */
    fun setOpacity(value: Float) {
        activeTouchingChild?.let {
            it.alpha = value
            copyToUndoList(it)
        }
    }


    fun rotate3D(valueX: Float, valueY: Float) {
        activeTouchingChild?.let {
            // Normalize the values to be within -180 to 180 degrees
            val normalizedX = valueX % 360
            // Kotlin's % keeps the sign of the dividend, so -450 % 360 is -90 and stays -90 after
            // the range check below.
            val normalizedY = valueY % 360

            // For example, 450 becomes 90, 270 becomes -90 and -270 becomes 90.
            it.rotationX = if (normalizedX > 180) normalizedX - 360 else if (normalizedX < -180) normalizedX + 360 else normalizedX
            // A value of exactly 180 or -180 is kept as is, since the checks are strict.
            it.rotationY = if (normalizedY > 180) normalizedY - 360 else if (normalizedY < -180) normalizedY + 360 else normalizedY
            // As with rotateActiveView, only a rotation made after the last drag action ended is
            // recorded.
            if (motionAction == MotionAction.ACTION_UP) {
                copyToUndoList(it)
            }
        }
    }

    fun moveActiveView(direction: Direction, isMoving: Boolean) {
        activeTouchingChild?.let {
            // While true, dispatchDraw keeps drawing guide lines even with no touch in progress.
            isStickerMovingWithButton =
                isMoving // Set flag to true when moving with button and false when stop moving.
            Log.d("Dispatch", "moveActiveView $isMoving")
            it.move(direction)
            invalidate() // Redraw so the guide lines follow the moving flag
            // The button move is recorded only if the last drag action was ACTION_UP.
            if (motionAction == MotionAction.ACTION_UP) {
                copyToUndoList(it)
            }
        }
    }



    /**
     * Receives every event from the DraggableView wrappers; most are forwarded to
     * artBoardListener, while selection, motionAction and undo records are updated here.
     */
    private val dragListener: DraggableListener = object : DraggableListener {
        override fun onEnableUndo(isEnable: Boolean) {

            artBoardListener.onEnableUndo(isEnable)
        }


        override fun onEnableRedo(isEnable: Boolean) {
            artBoardListener.onEnableRedo(isEnable)
        }

        override fun onStickerRemove() {
            artBoardListener.onStickerRemove()
        }

        override fun onPositionChanged(view: View, action: MotionAction) {
            artBoardListener.onPositionChanged(view, action)
            // Only the end of a drag is recorded, so one gesture yields one undo step.
            if (action == MotionAction.ACTION_UP) copyToUndoList(view)
        }

        override fun onViewActive(view: View) {
            Log.d("DRAW_DISPATCH", "onViewActive")
            // Selection changes only when no view is selected or the ids differ, so tapping the
            // current sticker keeps its overlay and adds no record.
            if (activeTouchingChild == null || view.id != activeTouchingChild?.id) {
                Log.d("DRAW_DISPATCH", "onViewActive  if")
                // Hidden or gone views cannot become selected.
                if (view.visibility != View.VISIBLE) return
                // The old overlay is removed before the new selection is set, because
                // removeControllerView clears activeTouchingChild when it removes an overlay.
                removeControllerView()
                activeTouchingChild = view
                artBoardListener.onViewActive(view)
                addControllerView()
                // Selecting records the view, giving undo a state to return to before the next
                // edit.
                copyToUndoList(view)
            }

        }

        override fun onSizeChanged(scaleFactor: Float, view: View) {
            zoomView(scaleFactor, view)
        }

        override fun onAngleChanged(angle: Float) {
            artBoardListener.onAngleChanged(angle)
        }

        override fun onEventAction(action: MotionAction) {
            artBoardListener.onEventAction(action)
            // Stored for dispatchDraw and for the undo checks in rotation, 3D rotation and button
            // moves.
            motionAction = action
            // Redraws at the start and end of a gesture so guide lines appear and disappear.
            if (action == MotionAction.ACTION_UP || action == MotionAction.ACTION_DOWN) invalidate()
        }

        override fun onLongPress(view: View) {
            artBoardListener.onLongPress(view)
        }
    }

    fun getAllViewList(): List<View> {
        val viewList = mutableListOf<View>()
        // Walking from the last index makes the first list entry the topmost child.
        for (i in childCount - 1 downTo 0) { // Iterate in reverse order to keep Z-index order
            val childView = getChildAt(i)
            if (childView != null) viewList.add(childView)
        }
        // The overlay is filtered out so callers see only stickers.
        return viewList.filter { it !is ControllerView }
    }

    /**
     * Read-only view of the current selection; the same value edit methods act on.
     */
    val activeView: View?
        get() = activeTouchingChild

    /**
     * Should be called before any touch, edit or selection, since onTouchEvent,
     * removeControllerView and dragListener use artBoardListener unchecked.
     */
    fun setListener(listener: DraggableListener) {
        artBoardListener = listener
    }



}
