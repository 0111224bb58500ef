package com.tallezo.contentloader

// Stand-in for the content-loader view of the com.tallezo.contentloader library, which Maven
// Central does not serve: a FrameLayout whose children are placeholder shapes. While content
// loads it takes the content's place, pulsing; when the content is ready it gives the place back.

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout

class ContentLoaderFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Shows the loader, pulsing when animate is true, and hides content. */
    fun startAndHideContent(content: View, animate: Boolean) {
        content.visibility = View.INVISIBLE
        visibility = View.VISIBLE
        if (animate) {
            startAnimation(AlphaAnimation(1f, 0.4f).apply {
                duration = 700
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
            })
        }
    }

    /** Stops and hides the loader and shows content, fading it in when animate is true. */
    fun stopAndShowContent(content: View, animate: Boolean) {
        stop()
        content.visibility = View.VISIBLE
        if (animate) content.startAnimation(AlphaAnimation(0f, 1f).apply { duration = 300 })
    }

    /** Stops the pulse and hides the loader. */
    fun stop() {
        clearAnimation()
        visibility = View.GONE
    }
}
