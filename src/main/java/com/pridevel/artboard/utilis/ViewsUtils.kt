/*
 * Flips negate a view's scale, so two flips restore it, and the flipped checks match only a scale
 * of exactly -1. Removal is marked with the view's activated state.
 */
package com.pridevel.artboard.utilis

import android.view.View

internal val View.isFlippedHorizontally: Boolean get() = scaleX == -1f
internal val View.isFlippedVertically: Boolean get() = scaleY == -1f


internal fun View.flipHorizontally() {
    this.scaleX = -this.scaleX}
internal fun View.flipVertically() {
    this.scaleY = -this.scaleY
}

internal fun View.isRemoved(): Boolean {
    return this.isActivated
}
internal fun View.remove(remove: Boolean) {
    this.isActivated = remove
}
