/*
 * Attaches drag behaviour to an existing view through a Builder, which is the only way in since
 * the constructor is private. Calls chain the settings, and build() applies the optional start
 * position, passes the rest to setupDraggable and wraps the same view.
 */
package com.pridevel.artboard.widgets

import android.view.View
import com.pridevel.artboard.extensions.setupDraggable
import com.pridevel.artboard.listeners.DraggableListener

/**
 * Makes a view draggable in place: nothing wraps it. build() puts the touch handling of
 * setupDraggable on the view itself, replacing any earlier touch listener, so building again after
 * undo, redo or reload never stacks handlers, and a disabled (locked) view gets no touches.
 */
class DraggableView<T : View> private constructor(val view: T) {

    enum class Mode {
        NON_STICKY,
        STICKY_X,
        STICKY_Y,
        STICKY_XY
    }

    class Builder<T : View>(private val view: T) {
        /**
         * Defaults: no sticky axis, animated, no listener and no start position.
         */
        private var stickyMode = Mode.NON_STICKY
        private var animated = true
        private var listener: DraggableListener? = null
        private var position: Pair<Float, Float>? = null

        fun setStickyMode(mode: Mode) = apply { stickyMode = mode }

        fun setAnimated(animated: Boolean) = apply { this.animated = animated }

        fun setListener(listener: DraggableListener?) = apply { this.listener = listener }

        fun setViewPosition(x: Float, y: Float) = apply { position = Pair(x, y) }

        fun build(): DraggableView<T> {
            // Without setViewPosition, the view's current x and y stay as they are.
            position?.let { (x, y) -> view.x = x; view.y = y }
            view.setupDraggable(stickyMode, animated, listener)
            return DraggableView(view)
        }
    }
}
