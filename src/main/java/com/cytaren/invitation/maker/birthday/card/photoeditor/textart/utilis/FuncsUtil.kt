/*
 * Stateless helpers for the editor: they toggle a progress view, turn uris and views into bitmaps,
 * write bitmaps as PNG to the cache or the gallery, and list fonts and tool entries. Both file
 * writers go through writePng, so a failed encode surfaces as IOException in either one.
 * saveBitmapToCache moves itself onto the IO dispatcher, while saveBitmapImage blocks whichever
 * thread calls it.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BottomNavModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FuncsUtil {

    fun showProgress(progressBar: View) {
        progressBar.visibility = View.VISIBLE
    }

    fun hideProgress(progressBar: View) {
        // Uses GONE rather than INVISIBLE, so the hidden bar also gives up its layout space.
        progressBar.visibility = View.GONE
    }

    /**
     * Decodes the image behind uri at full size. Gives null when it cannot be opened or is not an
     * image.
     */
    fun toBitmap(uri: Uri, contentResolver: ContentResolver): Bitmap? =
        try {
            // openInputStream may return null, which the safe call turns into a null result. use
            // closes the stream even when decoding throws, and decodeStream gives null for data
            // that is not an image. A missing file raises FileNotFoundException, which is an
            // IOException, so it lands in the catch.
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        }

    /**
     * Draws the text view into a bitmap of its size. A view that was never laid out, such as a
     * clone, is measured at its natural size first.
     */
    fun createBitmapFromTextView(textView: TextView): Bitmap {
        // A zero side means the view was never laid out. UNSPECIFIED lets the view take the size
        // its text needs, and layout then sets width and height from that measurement.
        if (textView.width == 0 || textView.height == 0) {
            val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            textView.measure(unspecified, unspecified)
            textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)
        }
        // createBitmap rejects a zero side, so an empty text that still measures 0 wide gets a 1
        // by 1 bitmap instead.
        val bitmap = Bitmap.createBitmap(
            textView.width.coerceAtLeast(1),
            textView.height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        textView.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Writes the bitmap as a PNG file in the app's cache folder and returns its file uri as a
     * string, which isLocalFileUri accepts and the image loaders open.
     */
    suspend fun saveBitmapToCache(context: Context, bitmap: Bitmap): String =
        withContext(Dispatchers.IO) {
            // createTempFile puts a unique number between the prefix and the suffix, so two saves
            // never overwrite each other.
            val file = File.createTempFile("img_", ".png", context.cacheDir)
            FileOutputStream(file).use { writePng(bitmap, it) }
            Uri.fromFile(file).toString()
        }

    /**
     * The font file names, extension included, in assets/fonts.
     */
    fun getFontList(context: Context): List<String> =
        context.assets.list(Constants.FOLDER_FONTS)?.sorted() ?: emptyList()

    /**
     * The tools for a selected text, in the order of ArtBoardActivity's text panels.
     */
    fun getTxtControllerList(): List<BottomNavModel> = listOf(
        BottomNavModel(R.drawable.img_controller, "Controls"),
        BottomNavModel(R.drawable.img_font, "Font"),
        BottomNavModel(R.drawable.img_size, "Size"),
        BottomNavModel(R.drawable.img_color, "Color"),
        BottomNavModel(R.drawable.img_align, "Align"),
        BottomNavModel(R.drawable.img_style, "Style"),
        BottomNavModel(R.drawable.img_shadow, "Shadow"),
        BottomNavModel(R.drawable.img_opacity, "Opacity"),
        BottomNavModel(R.drawable.img_rotation, "Rotation"),
        BottomNavModel(R.drawable.img_spacing, "Spacing"),
        BottomNavModel(R.drawable.img_rotate_3d, "3D Rotate")
    )

    /**
     * The tools for a selected image, in the order of ArtBoardActivity's image panels.
     */
    fun getImageControllerList(): List<BottomNavModel> = listOf(
        BottomNavModel(R.drawable.img_controller, "Controls"),
        BottomNavModel(R.drawable.img_size, "Size"),
        BottomNavModel(R.drawable.img_opacity, "Opacity"),
        BottomNavModel(R.drawable.img_rotation, "Rotation"),
        BottomNavModel(R.drawable.img_rotate_3d, "3D Rotate")
    )

    /**
     * Draws the view, as it is laid out now, into a bitmap of its size.
     */
    fun captureLayoutAsBitmap(view: View): Bitmap {
        // Both sides must be above zero, so call this only after the view is laid out. Unlike
        // createBitmapFromTextView, it does not measure the view first.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * True for file and content uris, false for web addresses and plain names.
     */
    fun isLocalFileUri(path: String): Boolean {
        // Uri.parse takes the part before the first colon as the scheme. A file: or content:
        // string gives true, an https address gives false, and a bare name such as img.png has no
        // scheme and gives false.
        val scheme = Uri.parse(path).scheme
        return scheme == ContentResolver.SCHEME_FILE || scheme == ContentResolver.SCHEME_CONTENT
    }

    /**
     * Saves the bitmap as a PNG in the gallery, under Pictures/<app name>, and returns its uri.
     * Throws IOException when the image cannot be written.
     */
    fun saveBitmapImage(context: Context, bitmap: Bitmap): Uri {
        val name = "IMG_${System.currentTimeMillis()}.png"
        val folder = context.getString(R.string.app_name)
        // From Android 10 on, writes go through MediaStore; older versions write straight into the
        // public Pictures folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = context.contentResolver
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/$folder")
                // IS_PENDING 1 keeps the entry hidden from other apps while its bytes are still
                // being written.
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IOException("The gallery refused a new image")
            val stream = resolver.openOutputStream(uri)
                ?: throw IOException("Cannot write $uri")
            stream.use { writePng(bitmap, it) }
            // The values are cleared so the update below changes only the pending flag, which
            // publishes the finished image.
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
            return uri
        }
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder)
        // mkdirs also creates any missing parent folders; a folder that already exists skips the
        // call.
        if (!dir.isDirectory && !dir.mkdirs()) throw IOException("Cannot create $dir")
        val file = File(dir, name)
        FileOutputStream(file).use { writePng(bitmap, it) }
        // Without this scan, the gallery would not list the new file until a later media scan.
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/png"), null)
        return Uri.fromFile(file)
    }

    private fun writePng(bitmap: Bitmap, stream: OutputStream) {
        // The quality of 100 is ignored for lossless PNG. compress reports failure by returning
        // false, which becomes an IOException here.
        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) throw IOException("PNG encoding failed")
    }
}
