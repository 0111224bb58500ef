/*
 * Extension and helper functions for draggable views: reading margins, wiring raw touch handling
 * that moves a view with the finger and reports drags, long presses, pinches and clicks to a
 * DraggableListener, nudging a view by a step with optional clamping to its parent, building
 * DraggableView setups, drawing a dashed selection border and alignment grid, reordering children,
 * and converting between dp and pixels. The touch path keeps its state in local variables captured
 * by one listener, so each call to View.setupDraggable replaces the view's touch listener with
 * fresh state. The drawing helpers work in parent coordinates, so they expect the parent's canvas.
 */
@file:JvmName("DraggableUtils")

package com.pridevel.artboard.extensions

import android.content.Context
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.RectF
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup

import androidx.core.view.GestureDetectorCompat

import com.pridevel.artboard.constants.Draggable
import com.pridevel.artboard.constants.Paints
import com.pridevel.artboard.enums.Direction
import com.pridevel.artboard.enums.MotionAction
import com.pridevel.artboard.listeners.DraggableListener
import com.pridevel.artboard.models.DraggableViewState
import com.pridevel.artboard.widgets.DraggableView

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Reads the start margin as a float, giving 0 when the layout params carry no margins, for example
 * plain ViewGroup.LayoutParams or none at all.
 */
fun View.marginStart(): Float {
    return (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart?.toFloat() ?: 0f
}

fun View.marginEnd(): Float {
    return (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd?.toFloat() ?: 0f
}

fun View.marginTop(): Float {
    return (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin?.toFloat() ?: 0f
}

fun View.marginBottom(): Float {
    return (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin?.toFloat() ?: 0f
}

@JvmOverloads
fun View.setupDraggable(
    stickyAxis: DraggableView.Mode = DraggableView.Mode.NON_STICKY,
    animated: Boolean = true,
    draggableListener: DraggableListener? = null
) {
    // Offset from the view position to the finger's raw screen position, and the position at touch
    // down; the touch listener captures all four, so they persist between the events of one
    // gesture.
    var widgetDY = 0f
    var widgetDX = 0f
    var widgetInitialX = 0f
    var widgetInitialY = 0f

    val marginLeft = marginStart()
    val marginTop = marginTop()
    val marginRight = marginEnd()
    val marginBottom = marginBottom()

    // Shared by both listeners: the long-press flag suppresses the click on release, and the
    // moving flag blocks a long press once a drag has begun.
    val viewState = DraggableViewState(false, false)

    val gestureDetector =
        GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                // Once the drag has passed the threshold, a long press is not reported.
                if (viewState.isMoving) return

                viewState.isLongPressRegistered = true
                draggableListener?.onLongPress(this@setupDraggable)
            }
        })

    val scaleGestureDetector = ScaleGestureDetector(context, object :
        ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // scaleFactor is the ratio since the previous scale event. Listeners take a signed
            // change, as from the resize handle, so 1.05 is sent as 50 and 0.95 as -50.
            draggableListener?.onSizeChanged((detector.scaleFactor - 1) * 1000, this@setupDraggable)
            return true
        }
    })

    // Both detectors see every event before the switch, so a long press detected earlier in the
    // gesture is already recorded when the UP branch checks it.
    setOnTouchListener { view, event ->
        gestureDetector.onTouchEvent(event)
        scaleGestureDetector.onTouchEvent(event)
        // Actions other than DOWN, MOVE, UP and CANCEL, such as a second pointer going down,
        // return false after the detectors have seen them.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                draggableListener?.onEventAction(MotionAction.ACTION_DOWN)
                draggableListener?.onViewActive(view)
                viewState.isLongPressRegistered = false

                // Raw coordinates are screen-relative and do not shift as the view moves, unlike
                // event.x. Example: view.x 100 and rawX 150 give widgetDX -50; a later rawX of 180
                // puts the view at 130.
                widgetDX = view.x - event.rawX
                widgetDY = view.y - event.rawY
                widgetInitialX = view.x
                widgetInitialY = view.y
            }

            MotionEvent.ACTION_MOVE -> {
                draggableListener?.onEventAction(MotionAction.ACTION_MOVE)
                view.x = event.rawX + widgetDX
                view.y = event.rawY + widgetDY
                // Once the view has left the click range the touch is a drag, and no long press
                // fires during it.
                if (abs(view.x - widgetInitialX) > 16 || abs(view.y - widgetInitialY) > 16) viewState.isMoving = true
                draggableListener?.onPositionChanged(view, MotionAction.ACTION_MOVE)
            }

            // CANCEL is reported to the listener as UP and can also count as a click.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                draggableListener?.onEventAction(MotionAction.ACTION_UP)
                draggableListener?.onPositionChanged(view, MotionAction.ACTION_UP)
                viewState.isMoving = false
                // A long press consumes the release, so no click follows it.
                if (viewState.isLongPressRegistered) {
                    return@setOnTouchListener true
                }

                // Treat a release close to the start position as a click
                if (abs(view.x - widgetInitialX) <= 16 && abs(view.y - widgetInitialY) <= 16) {
                    performClick()
                }
            }

            else -> return@setOnTouchListener false
        }
        true
    }
}

@Deprecated(
    "Use / Setup with DraggableView class or setupDraggable() builder instead",
    ReplaceWith("DraggableView.Builder(view).build()", "com.pridevel.artboard.widgets.DraggableView")
)
/**
 * Checks whether a touch falls within 50 px of the view's bottom-right corner. The corner is
 * turned into view-relative coordinates, so it is (width, height); a 200 by 100 view gives the box
 * 150..250 by 50..150. The touch is the raw position minus a fixed 300 on each axis.
 */
private fun isIconTouched(event: MotionEvent, view: View): Boolean {
    val offsetX = 300f
    val offsetY = 300f
    val touchX = event.rawX - offsetX
    val touchY = event.rawY - offsetY

    val viewLocation = IntArray(2)
    view.getLocationOnScreen(viewLocation)
    val viewX = viewLocation[0]
    val viewY = viewLocation[1]

    val cornerPoint = view.getCornerPoints()[3]

    val cornerPointX = cornerPoint.x - viewX
    val cornerPointY = cornerPoint.y - viewY

    val touchRadius = 50
    val left = cornerPointX - touchRadius
    val top = cornerPointY - touchRadius
    val right = cornerPointX + touchRadius
    val bottom = cornerPointY + touchRadius
    Log.d("DRAW", "Touch Coordinates: ($touchX, $touchY)")
    Log.d("DRAW", "Corner Point: ($cornerPointX, $cornerPointY)")
    Log.d("DRAW", "Touch Area Bounds: Left: $left, Top: $top, Right: $right, Bottom: $bottom")

    val isTouched = touchX in left.toFloat()..right.toFloat() &&
            touchY in top.toFloat()..bottom.toFloat()

    Log.d("DRAW", "isIconTouched: $isTouched")
    return isTouched
}

/**
 * Moves by setting x or y, which changes translation, with no bound on the result; requestLayout
 * follows each step.
 */
fun View.move(direction: Direction, distance: Int = 2) {
    when (direction) {
        Direction.UP -> this.y -= distance
        Direction.DOWN -> this.y += distance
        Direction.RIGHT -> this.x += distance
        Direction.LEFT -> this.x -= distance
    }
    requestLayout()
}

/**
 * Keeps the view within 0 to parent size minus view size on the moved axis. Example: a parent 500
 * wide and a view 100 wide give maxX 400, so RIGHT by 2 from x 399 stops at 400. Views without
 * margin layout params are not moved.
 */
fun View.move(direction: Direction, parentWidth: Int, parentHeight: Int, distance: Int = 2) {
    (layoutParams as? ViewGroup.MarginLayoutParams) ?: return

    val maxX = getMaxX(parentWidth)
    val maxY = getMaxY(parentHeight)

    when (direction) {
        Direction.UP -> {
            this.y = max(0f, this.y - distance).also {
                Log.d("MOVEMENT", "UP Y $it")
            }
        }

        Direction.DOWN -> {
            this.y = min(maxY, this.y + distance).also {
                Log.d("MOVEMENT", "DOWN Y $it")
            }
        }

        Direction.RIGHT -> {
            this.x = min(maxX, this.x + distance).also {
                Log.d("MOVEMENT", "RIGHT X ${this.x} $it")
            }
        }

        Direction.LEFT -> {
            this.x = max(0f, this.x - distance).also {
                Log.d("MOVEMENT", "LEFT X $it")
            }
        }
    }
    requestLayout()
}

/**
 * Largest x that keeps the right edge inside a parent of that width.
 */
fun View.getMaxX(parentWidth: Int) = (parentWidth - this.width).toFloat()

fun View.getMaxY(parentHeight: Int) = (parentHeight - this.height).toFloat()

@JvmOverloads
fun View.makeDraggable(
    stickyAxis: Draggable.STICKY = Draggable.STICKY.NONE,
    animated: Boolean = true,
    draggableListener: DraggableListener? = null
) {
    // Maps each sticky constant one-to-one to the matching DraggableView mode and builds straight
    // away.
    DraggableView.Builder(this)
        .setStickyMode(
            when (stickyAxis) {
                Draggable.STICKY.NONE -> DraggableView.Mode.NON_STICKY
                Draggable.STICKY.AXIS_X -> DraggableView.Mode.STICKY_X
                Draggable.STICKY.AXIS_Y -> DraggableView.Mode.STICKY_Y
                Draggable.STICKY.AXIS_XY -> DraggableView.Mode.STICKY_XY
            }
        )
        .setAnimated(animated)
        .setListener(draggableListener)
        .build()
}

/**
 * Returns the builder unbuilt, so the caller picks the options and must call build.
 */
fun <T : View> setupDraggable(view: T): DraggableView.Builder<T> {
    return DraggableView.Builder(view)
}

/**
 * Corners in screen pixels in the order top-left, top-right, bottom-left, bottom-right; right and
 * bottom add the unscaled width and height to the on-screen origin.
 */
fun View.getCornerPoints(): Array<Point> {
    val corners = arrayOf(Point(), Point(), Point(), Point())

    val location = IntArray(2)
    getLocationOnScreen(location)

    val left = location[0]
    val top = location[1]
    val right = left + width
    val bottom = top + height

    corners[0].set(left, top)
    corners[1].set(right, top)
    corners[2].set(left, bottom)
    corners[3].set(right, bottom)
    return corners
}

fun View.drawBorder(canvas: Canvas) {
    // The border sits 2 px outside every edge, in parent coordinates. Example: a 100 by 50 view at
    // (10, 20) gives 8,18 to 112,72 with centre 60,45.
    val left = x - 2
    val top = y - 2
    val right = left + width + 4
    val bottom = top + height + 4

    val centerX = (left + right) / 2
    val centerY = (top + bottom) / 2

    // Save the canvas state
    canvas.save()

    // Apply rotation and 3D transformations using a Camera object
    if (rotationX != 0f || rotationY != 0f) {
        val camera = Camera()
        val matrix = Matrix()

        camera.save()
        camera.rotateX(rotationX)
        camera.rotateY(rotationY)
        camera.getMatrix(matrix)
        camera.restore()

        // Apply the camera transformation matrix to the canvas
        matrix.preTranslate(-centerX.toFloat(), -centerY.toFloat())
        // Translating to the origin before the camera matrix and back after it makes the 3D tilt
        // pivot on the border centre rather than the canvas origin.
        matrix.postTranslate(centerX.toFloat(), centerY.toFloat())
        canvas.concat(matrix)
    }

    // Apply rotation to the canvas
    canvas.rotate(rotation, centerX.toFloat(), centerY.toFloat())

    // Draw the dashed border around the view
    canvas.drawRect(RectF(left, top, right, bottom), Paints.dashedPaint)

    // Restore the canvas to its previous state
    canvas.restore()
}

fun View.drawGraphicalLines(
    canvas: Canvas,
    childView: View
) {
    // Draw grid lines at intervals
    val numLines = 11
    // Eleven divisions give ten interior lines per axis; a height of 550 gives horizontal lines at
    // 50, 100 and so on up to 500.
    val lineSpacing = height.toFloat() / numLines
    val horizontalLineSpacing = width.toFloat() / numLines

    for (i in 1 until numLines) {
        val lineY0 = i * lineSpacing
        canvas.drawLine(0f, lineY0, width.toFloat(), lineY0, Paints.linePaint)
        // Each grid line is painted with linePaint and then again with linePaintWhite on top.
        canvas.drawLine(0f, lineY0, width.toFloat(), lineY0, Paints.linePaintWhite)
    }

    for (i in 1 until numLines) {
        val lineX = i * horizontalLineSpacing
        canvas.drawLine(lineX, 0f, lineX, height.toFloat(), Paints.linePaint)
        canvas.drawLine(lineX, 0f, lineX, height.toFloat(), Paints.linePaintWhite)
    }

    // Axes through the container's own centre.
    canvas.drawLine(width.toFloat() / 2, 0f, width.toFloat() / 2, height.toFloat(), Paints.axisPaint)
    canvas.drawLine(0f, height.toFloat() / 2, width.toFloat(), height.toFloat() / 2, Paints.axisPaint)

    // The 2 px padding cancels out in the centre, which is child.x plus half its width and child.y
    // plus half its height; the lines through it span the whole container.
    val left = childView.x - 2
    val top = childView.y - 2
    val right = left + childView.width + 4
    val bottom = top + childView.height + 4

    val centerX = (left + right) / 2
    val centerY = (top + bottom) / 2

    canvas.drawLine(centerX.toFloat(), 0f, centerX.toFloat(), height.toFloat(), Paints.axisPaint)
    canvas.drawLine(centerX.toFloat(), 0f, centerX.toFloat(), height.toFloat(), Paints.axisPaint)
    canvas.drawLine(0f, centerY.toFloat(), width.toFloat(), centerY.toFloat(), Paints.axisPaint)
    canvas.drawLine(0f, centerY.toFloat(), width.toFloat(), centerY.toFloat(), Paints.axisPaint)
}

/**
 * Does nothing for out-of-range or equal indices. Both views are removed first, then the one bound
 * for the lower index is added first, so the higher index is still valid. Example: [A,B,C,D] with
 * 1 and 3 becomes [A,C], then [A,D,C], then [A,D,C,B].
 */
fun ViewGroup.swapChildViews(index1: Int, index2: Int) {
    if (index1 in 0 until childCount && index2 in 0 until childCount && index1 != index2) {
        val view1 = getChildAt(index1)
        val view2 = getChildAt(index2)

        removeView(view1)
        removeView(view2)

        if (index1 > index2) {
            addView(view1, index2)
            addView(view2, index1)
        } else {
            addView(view2, index1)
            addView(view1, index2)
        }
    }
}

/**
 * Uses the display's density scale and keeps the fraction.
 */
fun Context.dpToPx(dp: Float): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp, this.resources.displayMetrics
)

/**
 * Divides by densityDpi/160 and truncates toward zero; at 480 dpi, 100 px gives 33 dp.
 */
fun pixelsToDp(context: Context, pixels: Int): Int {
    val displayMetrics = context.resources.displayMetrics
    val dpi = displayMetrics.densityDpi
    return (pixels / (dpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
}

/**
 * Multiplies by densityDpi/160 and truncates; at 420 dpi, 10 dp is 26.25 and becomes 26.
 */
fun dpToPixels(context: Context, dp: Int): Int {
    val displayMetrics = context.resources.displayMetrics
    val dpi = displayMetrics.densityDpi
    return (dp * (dpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
}

/**
 * The view must already have layout params; the sizes are the truncated pixel values from
 * dpToPixels.
 */
fun setViewSizeInDp(view: View, widthInDp: Int, heightInDp: Int) {
    val context = view.context
    val widthInPixels = dpToPixels(context, widthInDp)
    val heightInPixels = dpToPixels(context, heightInDp)

    val params = view.layoutParams
    params.width = widthInPixels
    params.height = heightInPixels
    view.requestLayout()  // Apply the updated layout parameters
}

/**
 * Measures with no size limit on either axis and returns the size the view asks for, replacing its
 * stored measured dimensions.
 */
fun View.getWidth(): Int {
    measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
    return measuredWidth
}

fun View.getHeight(): Int {
    measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
    return measuredHeight
}

/**
 * Centre in the view's own coordinates, not the parent's.
 */
fun View.getMidPoint(): Pair<Float, Float> {
    return Pair(this.width / 2f, this.height / 2f)
}

fun View.getMidX(): Float {
    return this.width / 2f
}

fun View.getMidY(): Float {
    return this.height / 2f
}

/**
 * Shifts the view up and left by half its size, so the point that was at x, y becomes its centre;
 * a view 100 px wide at x 300 moves to 250. Repeated calls keep shifting it.
 */
fun View.updateCoordinates(parentView: View) {
    this.x = this.x - this.getMidX()
    this.y = this.y - this.getMidY()
}

/**
 * Matches by id rather than by identity; views without an id all share View.NO_ID and so match
 * each other.
 */
fun View.isViewExist(list: List<View>): Boolean {
    for (view in list) {
        if (view.id == this.id) {
            return true
        }
    }
    return false
}

/**
 * Returns the first view in list order with the same id, or null.
 */
fun View.getViewById(list: List<View>): View? {
    for (view in list) {
        if (view.id == this.id) {
            return view
        }
    }
    return null
}

