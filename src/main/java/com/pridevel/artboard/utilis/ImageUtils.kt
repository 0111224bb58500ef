/*
 * Extensions for ImageView. Images load by URI through Glide. clone rebuilds a copy from the tag,
 * which must hold that URI, and carries over alpha, position, rotation and flips. zoomImage
 * resizes the view as a square by a scale factor.
 */
package com.pridevel.artboard.utilis

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pridevel.artboard.constants.Constants
import kotlin.math.max
import kotlin.math.min

/**
 *
 * #ImageUtils.kt
 *
 * extension functions for the ImageView
 *
 * @see isFlippedHorizontally
 * @see isFlippedVertically
 * @see loadImage
 * @see zoomImage
 * @see clone
 * */

internal fun ImageView.isFlippedHorizontally() = this.scaleX == -1f
internal fun ImageView.isFlippedVertically() = this.scaleY == -1f

/**
 * The string is parsed as a Uri, and Glide's ALL disk strategy caches both the source data and the
 * transformed result.
 */
internal fun ImageView.loadImage(url: String) {
    Glide.with(context)
        .load(Uri.parse(url))
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}
internal fun ImageView.clone(): ImageView {
    val imageView = ImageView(context)
    // A fresh id keeps the copy apart from its source wherever views are matched by id, as
    // UndoRedoManager counts them.
    imageView.id = View.generateViewId()
    imageView.loadImage(this.tag.toString())

    imageView.tag = this.tag
    imageView.alpha = this.alpha
    imageView.x = this.x
    imageView.y = this.y
    imageView.rotation = this.rotation
    // A new ImageView starts at scale 1, so one flip gives it a scale of -1 like the source.
    if (this.isFlippedVertically()) {
        imageView.flipVertically()
    }
    if (this.isFlippedHorizontally()) {
        imageView.flipHorizontally()
    }
    imageView.layoutParams = ViewGroup.LayoutParams(
        this.width,
        this.width
    )
    return imageView
}
/**
 * A negative factor shrinks the image: width 200 and scaleFactor -50 give 190.
 */
internal fun ImageView.zoomImage(scaleFactor: Float) {
    // Result is clamped to 100..700 px; e.g. width 200 and scaleFactor 50 give 200 × 1.05 = 210,
    // the same step as zoomText.
    val size = max(min((width * (1 + scaleFactor / 1000f)).toInt(), Constants.MAX_IMAGE_SIZE), Constants.MIN_IMAGE_SIZE)
    this.layoutParams = ViewGroup.LayoutParams(size, size)
}
