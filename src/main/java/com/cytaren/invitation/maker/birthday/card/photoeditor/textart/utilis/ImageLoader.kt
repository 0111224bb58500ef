/*
 * All three loadImage overloads go through load. load shows the optional Lottie view, starts a
 * Glide request tied to the target view, and hides the Lottie view from the request listener.
 * loadImageDrawable instead delivers the drawable to a callback, with no view involved.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

/**
 * Loads images into views through Glide. Where a Lottie view is given, it plays over the image
 * while the load runs and hides when the load ends, loaded or not.
 */
object ImageLoader {
    fun loadImage(target: ImageView, url: String?, loader: LottieAnimationView? = null) =
        load(target, url, loader)

    fun loadImage(target: ImageView, uri: Uri?, loader: LottieAnimationView? = null) =
        load(target, uri, loader)

    /**
     * No loader can be passed here, so load receives null.
     */
    fun loadImage(target: ImageView, bitmap: Bitmap) = load(target, bitmap, null)

    /** Calls back with the loaded drawable, or with null when it cannot be loaded. */
    fun loadImageDrawable(context: Context, url: String, callback: (Drawable?) -> Unit) {
        // Glide.with(context) ties the request to that context's lifecycle, not to a view.
        Glide.with(context).load(url).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                callback(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback(null)
            }

            // There is nothing to release, because the drawable was already handed to the
            // callback.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun load(target: ImageView, model: Any?, loader: LottieAnimationView?) {
        loader?.apply {
            visibility = View.VISIBLE
            playAnimation()
        }
        // Both listener methods return false, so Glide still puts the image, or its error
        // drawable, into the target; returning true would stop that.
        Glide.with(target).load(model).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
            ): Boolean = false.also { hide(loader) }

            override fun onResourceReady(
                resource: Drawable, model: Any, target: Target<Drawable>?,
                dataSource: DataSource, isFirstResource: Boolean
            ): Boolean = false.also { hide(loader) }
        }).into(target)
    }

    /**
     * Cancels before hiding so the animation does not keep running on a gone view. A null loader
     * does nothing.
     */
    private fun hide(loader: LottieAnimationView?) {
        loader?.apply {
            cancelAnimation()
            visibility = View.GONE
        }
    }
}
