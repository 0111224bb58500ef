/*
 * Loads an image from a URL, bitmap, drawable or resource ID into an ImageView through Glide.
 * Every overload builds its request the same way and applies the options from getDefaultOptions,
 * where the cache flag picks the disk cache strategy.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ImageLoader(private val context: Context) {

    /**
     * With cache set to false, nothing is read from or written to the disk cache. The memory cache
     * is not affected by this flag.
     */
    fun loadImage(url: String, target: ImageView, cache: Boolean = true) {
        Glide.with(context)
            .load(url)
            .apply(getDefaultOptions(cache))
            .into(target)
    }

    fun loadImage(bitmap: Bitmap?, target: ImageView, cache: Boolean = true) {
        Glide.with(context)
            .load(bitmap)
            .apply(getDefaultOptions(cache))
            .into(target)
    }

    fun loadImage(drawable: Drawable, target: ImageView, cache: Boolean = true) {
        Glide.with(context)
            .load(drawable)
            .apply(getDefaultOptions(cache))
            .into(target)
    }

    fun loadImage(@DrawableRes resource: Int, target: ImageView, cache: Boolean = true) {
        Glide.with(context)
            .load(resource)
            .apply(getDefaultOptions(cache))
            .into(target)
    }

    /**
     * AUTOMATIC lets Glide choose what to keep on disk based on the image source, and NONE turns
     * disk caching off for that request.
     */
    private fun getDefaultOptions(cache: Boolean): RequestBuilder<Drawable> {
        // Set on this builder alone, so the shared request manager's defaults stay as they are.
        return Glide.with(context).asDrawable()
            .diskCacheStrategy(if (cache) DiskCacheStrategy.AUTOMATIC else DiskCacheStrategy.NONE)
    }
}
