/*
 * Draws a padded overlay with a button in each corner around an edited item and turns taps and
 * drags on those buttons into ControllerListener callbacks. The host sizes and places it with
 * updateDimensions and updateCoordinates, which both add Constants.controllerExtraSpace on every
 * side so the buttons sit around the item. Close and flip are plain clicks. Rotate and resize set
 * controllerState and pass their touch streams to onTouchController, which records the gesture
 * start on ACTION_DOWN and reports deltas on each ACTION_MOVE. Because controllerState is shared,
 * each touch listener sets it before handing the event on.
 */
package com.pridevel.artboard.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.pridevel.artboard.R
import com.pridevel.artboard.constants.Constants
import com.pridevel.artboard.enums.ControllerState
import com.pridevel.artboard.enums.FLIP
import com.pridevel.artboard.extensions.animateZoomBounce
import com.pridevel.artboard.extensions.setCircularRippleBackground
import com.pridevel.artboard.listeners.ControllerListener
import com.pridevel.artboard.utilis.Utils

class ControllerView @JvmOverloads constructor(
    private val listener: ControllerListener,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Touch-down position relative to the touched button, not to this overlay; the resize delta is
     * measured from it.
     */
    private var initialX = 0f
    private var initialY = 0f
    /**
     * Touch-down position in screen coordinates; the rotate branch measures angles from it.
     */
    private var initialRawX = 0f
    private var initialRawY = 0f
    /**
     * This overlay's rotation at touch-down, so each move adds to the starting angle rather than
     * piling up deltas.
     */
    private var initialAngle = 0f
    private var controllerState: ControllerState = ControllerState.NONE

    init {
        controllerState = ControllerState.NONE
        // Starting size in pixels until the host calls updateDimensions; with padding p the view
        // becomes 200 + 2p on each axis.
        val size = 200
        updateDimensions(size, size)
        createLayout()
    }

    /**
     * With newWidth 300 and padding 40, the view is 380 wide. The angles go on the whole overlay,
     * so the buttons turn with the item.
     */
    fun updateDimensions(newWidth: Int, newHeight: Int, angle: Float = 0f, rotationX: Float = 0f, rotationY: Float = 0f) {
        val padding = Constants.controllerExtraSpace // Padding around the view
        val totalWidth = newWidth + padding * 2
        val totalHeight = newHeight + padding * 2

        val layoutParams = this.layoutParams ?: LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.width = totalWidth
        layoutParams.height = totalHeight

        // The params are assigned back, not only changed in place, so the view picks up the new
        // size even when it already had params.
        this.layoutParams = layoutParams

        this.rotation = angle
        this.rotationX = rotationX
        this.rotationY = rotationY
    }

    /**
     * Shifts up and left by the padding so the item's corner at (x, y) meets the inner edge of the
     * padding; x = 100 with padding 40 puts the view at 60.
     */
    fun updateCoordinates(x: Float, y: Float) {
        val padding = Constants.controllerExtraSpace
        this.x = x -  padding

        this.y = y - padding
    }

    private fun createLayout() {

        val closeButton = ImageView(context)
        val closeButtonId = View.generateViewId()
        closeButton.id = closeButtonId
        closeButton.setImageResource(R.drawable.ic_close_white_20dp)
        // The size is in dp, but the 22 padding is raw pixels, so the icon's share of the button
        // changes with screen density.
        closeButton.layoutParams = LayoutParams(Utils.dpToPx(context, 28), Utils.dpToPx(context, 28))
        closeButton.setPadding(22, 22, 22, 22)
        closeButton.setCircularRippleBackground(Color.RED)


        val flipButton = ImageView(context)
        val flipButtonId = View.generateViewId()
        flipButton.id = flipButtonId
        flipButton.setImageResource(R.drawable.ic_flip_white_20dp)
        flipButton.layoutParams = LayoutParams(Utils.dpToPx(context, 28), Utils.dpToPx(context, 28))
        flipButton.setCircularRippleBackground(Color.RED)

        flipButton.setPadding(22, 22, 22, 22)

        val rotateButton = ImageView(context)
        val rotateButtonId = View.generateViewId()
        rotateButton.id = rotateButtonId
        rotateButton.setImageResource(R.drawable.ic_rotate)
        rotateButton.layoutParams = LayoutParams(Utils.dpToPx(context, 28), Utils.dpToPx(context, 28))
        rotateButton.setCircularRippleBackground(Color.RED)

        rotateButton.setPadding(22, 22, 22, 22)


        val resizeButton = ImageView(context)
        val resizeButtonId = View.generateViewId()
        resizeButton.id = resizeButtonId
        resizeButton.setImageResource(R.drawable.ic_resize)
        resizeButton.layoutParams = LayoutParams(Utils.dpToPx(context, 28), Utils.dpToPx(context, 28))
        resizeButton.setCircularRippleBackground(Color.RED)

        resizeButton.setPadding(22, 22, 22, 22)

        addView(closeButton)
        addView(flipButton)
        addView(rotateButton)
        addView(resizeButton)

        // Returning true takes the whole gesture, so MOVE and UP reach this button. The state is
        // set on every event, DOWN included.
        resizeButton.setOnTouchListener { _, event ->
            controllerState = ControllerState.SIZE
            onTouchController(event)
            true
        }
        rotateButton.setOnTouchListener { _, event ->
            controllerState = ControllerState.ROTATE
            onTouchController(event)
            true
        }
        flipButton.setOnClickListener {
            controllerState = ControllerState.FLIP
            listener.onFlip(FLIP.HORIZONTAL)
        }
        closeButton.setOnClickListener {
            controllerState = ControllerState.REMOVE
            listener.onRemove()
        }


        // Cloned after addView so the set holds the four children. Close goes top-start, flip
        // top-end, rotate bottom-start and resize bottom-end.
        val layout = ConstraintSet()
        layout.clone(this)
        layout.connect(closeButtonId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        layout.connect(closeButtonId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)

        layout.connect(flipButtonId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        layout.connect(flipButtonId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)

        layout.connect(rotateButtonId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        layout.connect(rotateButtonId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

        layout.connect(resizeButtonId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        layout.connect(resizeButtonId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

        // Apply constraints
        layout.applyTo(this)

        closeButton.animateZoomBounce()
        flipButton.animateZoomBounce()
        rotateButton.animateZoomBounce()
        resizeButton.animateZoomBounce()


    }


    private fun onTouchController(motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                initialRawX = motionEvent.rawX
                initialRawY = motionEvent.rawY
                initialX = motionEvent.x
                initialY = motionEvent.y
                initialAngle = rotation
                return true
            }

            // Only the positions are reset; initialAngle and controllerState keep their values
            // until the next DOWN or button press.
            MotionEvent.ACTION_UP -> {
                // Reset state variables
                initialX = 0f
                initialY = 0f
                initialRawX = 0f
                initialRawY = 0f
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val rawX = motionEvent.rawX
                val rawY = motionEvent.rawY

                when (controllerState) {
                    ControllerState.ROTATE -> {
                        val startAngle =
                            Utils.calculateAngle(initialRawX, initialRawY)
                        val currentAngle = Utils.calculateAngle(rawX, rawY)
                        // The swept angle between touch-down and now is added to the starting
                        // rotation.
                        val angleDelta = currentAngle - startAngle
                        rotation = initialAngle + angleDelta
                        // Kotlin's % keeps the sign of the left side, so -30 stays -30 and the
                        // check below turns it into 330; 370 becomes 10.
                        rotation %= 360f

                        if (rotation < 0f) {
                            rotation += 360f
                        }
                        Log.d("ROTATION", "rotation ${rotation}")

                        listener.onRotation(rotation)
                    }

                    ControllerState.SIZE -> {
                        val diffX = motionEvent.x - initialX
                        val diffY = motionEvent.y - initialY
                        // Right and down drags grow the size and left and up drags shrink it: 30
                        // right plus 20 down gives 50, and 30 right plus 40 up gives -10.
                        val delta = diffX + diffY

                        listener.onSizeChange(delta,false)
                    }

                    else -> {

                    }
                }

                return true
            }

            else -> {
                // Other actions, such as cancel, return false here, but the button listeners still
                // return true.
                return false
            }
        }
    }


}
