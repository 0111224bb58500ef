package com.pridevel.artboard.extensions

import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.BounceInterpolator
import android.view.animation.CycleInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView

/**
 * Animation extension functions for views
 * */


// start animation
fun ImageView.animateZoomBounce() {
    // Scale animation logic
    val animation = ScaleAnimation(
        0.5f, 1.2f, 0.5f, 1.2f, // Start and end scaling factors for X and Y
        Animation.RELATIVE_TO_SELF, 0.5f, // Pivot X (center)
        Animation.RELATIVE_TO_SELF, 0.5f  // Pivot Y (center)
    ).apply {
        duration = 150 // Initial zoom-in duration in milliseconds
        fillAfter = true // Keep the final state of the animation
    }

    // Listen for the end of the zoom-in and start a bounce animation
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}

        // The bounce starts at 1.2 because the zoom-in holds that scale through fillAfter, so
        // there is no jump. The whole effect takes 150 + 400 = 550 ms.
        override fun onAnimationEnd(animation: Animation?) {
            // Bounce animation logic
            val bounceAnimation = ScaleAnimation(
                1.2f, 1.0f, 1.2f, 1.0f, // Scale from 1.2x back to 1x
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 400 // Bounce duration in milliseconds
                fillAfter = true // Keep the final state of the animation
                interpolator = BounceInterpolator() // Add bounce effect
            }
            // startAnimation replaces the finished zoom-in on this view.
            startAnimation(bounceAnimation) // Start the bounce animation
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    })

    // Start the initial zoom-in animation
    startAnimation(animation)
}

/**
 * Y offsets are read once at call time; before layout, height is 0. Example: y=100 and height=200
 * give a start of 300 and an end of 100 - 100 = 0, since height / 2 is integer division.
 */
fun ImageView.animateRiseUpBounce() {
    // Translate animation logic
    val translateAnimation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0.0f, // Start X (no relative movement)
        Animation.RELATIVE_TO_SELF, 0.0f, // End X (no relative movement)
        Animation.ABSOLUTE, y + height, // Start Y (just below the view)
        Animation.ABSOLUTE, y - height / 2  // End Y (rise above the initial position)
    ).apply {
        duration = 1000 // Animation duration in milliseconds
        fillAfter = true // Keep the final state of the animation
        interpolator = BounceInterpolator() // Add bounce effect
    }

    // Scale animation logic (zoom in along with rise up)
    val scaleAnimation = ScaleAnimation(
        0.5f, 1.0f, 0.5f, 1.0f, // Start and end scaling factors for X and Y
        Animation.RELATIVE_TO_SELF, 0.5f, // Pivot X (center)
        Animation.RELATIVE_TO_SELF, 0.5f  // Pivot Y (center)
    ).apply {
        duration = 1000 // Match duration with translation
        fillAfter = true // Keep the final state of the animation
        interpolator = BounceInterpolator() // Add bounce effect
    }

    // Combine both animations into an AnimationSet
    val animationSet = AnimationSet(true).apply {
        addAnimation(translateAnimation)
        addAnimation(scaleAnimation)
    }

    startAnimation(animationSet) // Start the combined animation
}

/**
 * Replaces any existing background. A null mask bounds the ripple by the oval content.
 */
fun ImageView.setCircularRippleBackground(rippleColor: Int) {
    val shape = OvalShape() // Define the shape for ripple
    val shapeDrawable = ShapeDrawable(shape) // Wrap the shape into a drawable

    // Create RippleDrawable with the specified color
    val rippleDrawable = RippleDrawable(
        ColorStateList.valueOf(rippleColor), // Ripple color
        shapeDrawable, // Content drawable
        null // No mask
    )

    // Set the ripple drawable as the background
    background = rippleDrawable
}

/**
 * Visibility is not changed here, so the caller must make the view visible first. Total time is
 * 200 + 400 = 600 ms.
 */
fun View.animateVisibleZoomIn() {
    // Scale animation logic
    val scaleAnimation = ScaleAnimation(
        0.2f, 1.2f, 0.2f, 1.2f, // Start and end scaling factors for X and Y
        Animation.RELATIVE_TO_SELF, 0.5f, // Pivot X (center)
        Animation.RELATIVE_TO_SELF, 0.5f  // Pivot Y (center)
    ).apply {
        duration = 200 // Initial zoom-in duration in milliseconds
        fillAfter = true // Keep the final state of the animation
    }

    // Listen for the end of the zoom-in and start a bounce animation
    scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            // Bounce animation logic
            val bounceAnimation = ScaleAnimation(
                1.2f, 1.0f, 1.2f, 1.0f, // Scale from 1.2x back to 1x
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 400 // Bounce duration in milliseconds
                fillAfter = true // Keep the final state of the animation
                interpolator = BounceInterpolator() // Add bounce effect
            }
            startAnimation(bounceAnimation) // Start the bounce animation
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    })

    // Start the initial zoom-in animation
    startAnimation(scaleAnimation)
}

/**
 * INVISIBLE keeps the view's layout space, unlike GONE.
 */
fun View.animateInVisibleZoomOut() {
    val scaleAnimation = ScaleAnimation(
        1.0f, 0.0f, 1.0f, 0.0f, // Scale from 1.0 (full size) to 0.0 (disappearing)
        Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point (center horizontally)
        Animation.RELATIVE_TO_SELF, 0.5f  // Pivot point (center vertically)
    ).apply {
        duration = 200 // Animation duration in milliseconds
        // Scale 0 is held until another animation replaces it. Showing the view again needs both a
        // visibility change and a new animation.
        fillAfter = true // Retain final state (stays hidden after animation)
    }

    // Animation listener to set visibility after animation
    scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            visibility = View.INVISIBLE
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    })

    startAnimation(scaleAnimation) // Start the zoom-out animation
}

fun View.animateShake() {
    // Moves between -5 and +5 px horizontally; Y stays fixed.
    val shakeAnimation = TranslateAnimation(-5f, 5f, 0f, 0f).apply {
        duration = 80
        // Three repeats mean four runs of 80 ms, 320 ms in all, each reversing the last.
        repeatCount = 3
        repeatMode = Animation.REVERSE
        // One full sine cycle per run, so each run swings both ways and returns.
        interpolator = CycleInterpolator(1f)
    }
    startAnimation(shakeAnimation) // Start the shake animation
}
// end animation
