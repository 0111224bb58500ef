/*
 * Helpers that hand work to other apps through intents, plus one resource decoder. The share and
 * rate helpers build the app's store address from the package name, so they follow whatever
 * application id the app is built with.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.annotation.DrawableRes
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R

object FileUtils {
    /**
     * The store's web page for this package. shareApp sends it as text, and rateApp falls back to
     * it.
     */
    private fun storeLink(context: Context) =
        "https://play.google.com/store/apps/details?id=${context.packageName}"

    /** Offers the app's store link to any app that shares text. */
    fun shareApp(context: Context) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
            putExtra(Intent.EXTRA_TEXT, storeLink(context))
        }
        context.startActivity(Intent.createChooser(send, context.getString(R.string.share_app)))
    }

    /** Opens the app's page in the store app, or in a browser where there is no store app. */
    fun rateApp(context: Context) {
        try {
            // The market scheme is handled by a store app. When none is installed, startActivity
            // throws ActivityNotFoundException and the web page opens instead.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
            )
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(context))))
        }
    }

    /** Starts an e-mail about the app in the user's mail app. */
    fun sendFeedback(context: Context) {
        // ACTION_SENDTO with a bare mailto: address matches only mail apps. The subject is the
        // feedback string, a colon and the app name.
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(
                Intent.EXTRA_SUBJECT,
                "${context.getString(R.string.feedback)}: ${context.getString(R.string.app_name)}"
            )
        }
        context.startActivity(Intent.createChooser(mail, context.getString(R.string.feedback)))
    }

    /** Decodes a bitmap drawable (PNG/JPEG); null for other kinds of drawable. */
    fun getBitmapFromResource(context: Context, @DrawableRes resId: Int): Bitmap? =
        BitmapFactory.decodeResource(context.resources, resId)
}
