/*
 * Converts between on-screen layer views and a serializable TemplateModel draft, in both
 * directions. Saving walks the layer list and turns each TextView or ImageView into a ViewsModel.
 * Each model is serialized to its own Gson JSON string and stored with the canvas size, status,
 * image paths and a timestamp. Restoring parses each string back and rebuilds the matching view,
 * scaling sizes by the ratio of the new parent width to the saved width. Images are fetched
 * through Glide on the IO dispatcher, and downloadViews runs the same fetching as a Flow of
 * percent progress.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.enums.TemplateStatus
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.enums.ViewType
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.ViewsModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.pridevel.artboard.utilis.*

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

object ListConverter {

    fun convertViewListToDraftList(
        status: TemplateStatus,
        bgBitmap: String?,
        template: String?,
        width: Int, height: Int,
        layerList: List<View>
    ): TemplateModel {
        val templateJson = mutableListOf<String>()
        // Only TextView and ImageView layers are saved, and any other view is skipped. TextView is
        // checked first, so TextView subclasses take the text branch. templateJson keeps the order
        // of layerList.
        layerList.forEach { view ->
            if (view is TextView) {
                val type = ViewType.TEXT
                // The tag holds the font name. A null tag is stored as an empty string, which
                // restore later replaces with "roboto.ttf".
                val tag = view.tag?.toString() ?: ""
                val viewsModel = ViewsModel(
                    view.text.toString(),
                    view.textSize,
                    view.alpha,
                    view.rotation,
                    type,
                    view.currentTextColor,
                    view.isFlippedHorizontally,
                    view.isFlippedVertically,
                    view.rotationX,
                    view.rotationY,
                    view.shadowRadius,
                    view.shadowDx,
                    view.shadowDy,
                    view.x,
                    view.y,
                    view.shadowColor,
                    view.letterSpacing,
                    view.isItalic(),
                    view.isBold(),
                    view.isUnderlined(),
                    view.isLowerCase(),
                    view.isUpperCase(),
                    view.visibility == View.VISIBLE,
                    view.isEnabled,
                    tag,
                    view.textAlignment(),
                    view.lineSpacingMultiplier,
                    view.lineSpacingExtra
                )
                templateJson.add(viewsModel.convertModelToJson())

            } else if (view is ImageView) {
                val type = ViewType.IMAGE
                // For images the tag carries the image source, which is restored as imageUrl and
                // loaded again from it.
                val tag = view.tag.toString()

                val viewsModel = ViewsModel(
                    tag,
                    view.width.toFloat(),
                    type,
                    view.alpha,
                    view.x,
                    view.y,
                    view.visibility == View.VISIBLE,
                    view.isEnabled,
                    view.rotation,
                    view.isFlippedHorizontally(),
                    view.isFlippedVertically()
                )
                templateJson.add(viewsModel.convertModelToJson())
            }
        }

        // Null paths become empty strings, so TemplateModel always gets non-null image fields.
        // These locals shadow the parameters.
        val template = template ?: ""
        val bgBitmap = bgBitmap ?: ""
        // createdAt is taken at conversion time, so each save gets a fresh stamp.
        val lastModified = System.currentTimeMillis()
        return TemplateModel(
            width = width,
            height = height,
            status = status,
            templateJson = templateJson,
            templateImg = template,
            bgTemplate = bgBitmap,
            createdAt = lastModified
        )
    }

    /**
     * Each call builds a new Gson and turns one model into one JSON string.
     */
    private fun ViewsModel.convertModelToJson(): String {
        val gson = Gson()
        return gson.toJson(this)
    }

    /**
     * Returns the layers in stored order, but they are not attached to any parent, so the caller
     * must add them. The background is fetched here, yet it is not set on any returned view.
     */
    suspend fun convertDraftListToViewList(
        context: Context,
        templateModel: TemplateModel,
        newParentWidth: Int
    ): MutableList<View> {
        val views = mutableListOf<View>()

        // Load the background image
        val bgTemp = templateModel.bgTemplate
        // Suspends until the background is fetched or its failure has been recorded.
        loadImageAsync(context, bgTemp)

        templateModel.templateJson.forEach { viewJson ->
            val viewsModel = Gson().fromJson(viewJson, ViewsModel::class.java)


            // Calculate scaling factor based on width ratio
            val widthScale = newParentWidth.toFloat() / templateModel.width

            // Types other than TEXT and IMAGE produce no view.
            when (viewsModel.type) {
                ViewType.TEXT -> {
                    val textView = TextView(context).apply {
                        id = View.generateViewId()
                        text = viewsModel.text
                        val size = viewsModel.textSize ?: 70F
                        // Example: a stored size of 70 at scale 0.5 is 35 before pxToSp.
                        textSize = Utils.pxToSp(context, size * widthScale)
                        setTextColor(viewsModel.textColor ?: Color.BLACK)
                        alpha = viewsModel.alpha ?: 1F
                        // Positions are restored exactly as stored. Only text size and image size
                        // use widthScale.
                        x = viewsModel.x
                        y = viewsModel.y
                        visibility =
                            if (viewsModel.visible) View.VISIBLE else View.GONE
                        isEnabled = viewsModel.enabled
                        rotation = viewsModel.rotationAngle
                        rotationX = viewsModel.rotationX
                        rotationY = viewsModel.rotationY
                        setTextStyle(viewsModel.bold, viewsModel.italic, viewsModel.underlined)
                        setTextAlignment(viewsModel.alignment)
                        val extra = viewsModel.lineSpacingExtra
                        val multiplier = viewsModel.lineSpacingMultiplier
                        // The stored extra spacing and multiplier are passed in setLineSpacing's
                        // (add, mult) order.
                        setLineSpacing(extra, multiplier)
                        setShadowLayer(viewsModel.sRadius, viewsModel.sDx, viewsModel.sDy, viewsModel.sColor)
                        letterSpacing = viewsModel.letterSpacingExtra
                        // The case calls run in this order, so if both flags are set the
                        // lower-case call runs last.
                        if (viewsModel.capCase)
                            toUpperCase()
                        if (viewsModel.lowerCase)
                            toLowerCase()
                        // The font name goes back into the tag before setFontFromAssets runs,
                        // matching how the save step stored it.
                        tag = viewsModel.font.ifEmpty { "roboto.ttf" }
                        setFontFromAssets()
                        if (viewsModel.flippedVertical)
                            flipVertically()
                        if (viewsModel.flippedHorizontal)
                            flipHorizontally()
                    }
                    views.add(textView)
                }

                ViewType.IMAGE -> {
                    val imageView = ImageView(context).apply {
                        id = View.generateViewId()
                        val imageRes = viewsModel.imageUrl
                        // The image is handed to loadImage, and the loop then suspends until Glide
                        // has fetched the same source.
                        imageRes?.let { loadImage(imageRes) }
                        loadImageAsync(context, viewsModel.imageUrl)
                        tag = viewsModel.imageUrl
                        alpha = viewsModel.alpha ?: 1F
                        x = viewsModel.x
                        y = viewsModel.y
                        visibility =
                            if (viewsModel.visible) View.VISIBLE else View.GONE
                        isEnabled = viewsModel.enabled
                        rotation = viewsModel.rotationAngle
                        if (viewsModel.flippedVertical) flipVertically()
                        if (viewsModel.flippedHorizontal) flipHorizontally()
                        // A missing size falls back to 250. For example, 250 at scale 0.5 gives a
                        // 125 by 125 px view, since toInt truncates any fraction.
                        val size = viewsModel.imageSize ?: 250F
                        val sizePx = (size * widthScale).toInt()
                        layoutParams = ViewGroup.LayoutParams(sizePx, sizePx)
                    }
                    views.add(imageView)
                }

                else -> {}
            }
        }

        return views
    }

    /**
     * Emits 0 first, then one percentage after the background and after each stored layer, ending
     * at 100.
     */
    suspend fun downloadViews(context: Context, templateModel: TemplateModel): Flow<Int> = flow {
        // For example, 3 layers give a total of 4, so the flow emits 0, 25, 50, 75 and 100. With 2
        // layers, integer division gives 0, 33, 66 and 100.
        val totalItems = templateModel.templateJson.size + 1 // +1 for background image
        var completedItems = 0
        // The counter is incremented before the multiply, so the final call reaches exactly 100.
        val completeFlow: suspend () -> Unit = {
            emit((++completedItems * 100) / totalItems)
        }
        emit(0) // Initial progress is 0%

        loadImageAsync(context, templateModel.bgTemplate)
        completeFlow()

        templateModel.templateJson.forEach { viewJson ->
            val viewsModel = Gson().fromJson(viewJson, ViewsModel::class.java)
            // Only images need to be preloaded
            if (viewsModel.type == ViewType.IMAGE) {
                loadImageAsync(context, viewsModel.imageUrl)
            }
            completeFlow()
        }
    }

    /**
     * submit().get() blocks an IO thread until Glide finishes or fails. A null URL does nothing.
     * Exceptions are recorded and swallowed, so callers continue and the progress flow keeps
     * counting.
     */
    private suspend fun loadImageAsync(context: Context, imageUrl: String?) {
        withContext(Dispatchers.IO) {
            try {
                imageUrl?.let {
                    Glide.with(context)
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .submit()
                        .get()
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
            }
        }
    }
}
