/*
 * Tests the editor's background and sticker strips, their category sheets, the import and crop
 * path, and the colour pickers. Fields insert two background and two sticker categories into the
 * remote store with a per-test suffix, then one item in the second category of each. That way each
 * test finds its own data among categories left by other tests. Most tests share one lazily built
 * editor, with idle between steps; the draft test opens a second editor with load_template.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database.RemoteDBImpl
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BackgroundModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BgCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Status
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.sheets.BGSheet
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.sheets.StickersSheet
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.dialogs.ImageCropDialog
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.dialogs.ProgressDialog
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.SharedViewModel
import com.pridevel.artboard.utilis.Utils
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Backgrounds, stickers and colour pickers through the editor, with categories in the stand-in store. */
@RunWith(RobolectricTestRunner::class)
class BackgroundsAndStickersTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val remote = RemoteDBImpl()
    /**
     * The nanosecond suffix keeps this test's labels unique among categories kept from earlier
     * tests.
     */
    private val tag = "t${System.nanoTime()}"

    private fun png(name: String): Uri = File(app.filesDir, "$name.png").also {
        // Writes a blank 64 by 48 RGB image with the JVM's ImageIO. Names repeat across fields, so
        // c0 is written twice with the same content.
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", it)
    }.let { Uri.fromFile(it) }

    // A category before each one used, so that a sheet must open at the tapped category.
    private val bgCategory = runBlocking {
        remote.insertBackgroundCategory(BgCategoryModel(label = "a$tag", bg = png("c0").toString())).toList()
        remote.insertBackgroundCategory(BgCategoryModel(label = "bg$tag", bg = png("c1").toString())).toList()
        // single on the filtered list fails if the label was stored twice.
        remote.fetchBackgroundsCategories().single().single { it.label == "bg$tag" }
    }
    private val background = runBlocking {
        remote.insertBackground(BackgroundModel(bg = png("b1").toString()), bgCategory).toList()
        // The category is new, so its item list must hold just the one background.
        remote.fetchBackgrounds(bgCategory.documentId).single().single()
    }
    private val stickerCategory = runBlocking {
        remote.insertStickersCategory(StickersCategoryModel(label = "a$tag", bg = png("c0").toString())).toList()
        remote.insertStickersCategory(StickersCategoryModel(label = "st$tag", bg = png("c2").toString())).toList()
        remote.fetchStickersCategories().single().single { it.label == "st$tag" }
    }
    private val sticker = runBlocking {
        remote.insertStickers(StickersModel(bg = png("s1").toString()), stickerCategory).toList()
        remote.fetchStickers(stickerCategory.documentId).single().single()
    }

    /**
     * Up to 100 rounds, each idling the looper, returning the first non-null value; it throws if
     * none appears.
     */
    private fun <T> waitFor(get: suspend () -> T?): T = runBlocking {
        repeat(100) { idle(); get()?.let { return@runBlocking it } }
        error("timed out")
    }

    /**
     * Twenty idles with 10 ms sleeps give background threads time to post results between idles.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /**
     * A null intent leaves Robolectric to give the activity a default one.
     */
    private fun open(intent: Intent? = null) =
        Robolectric.buildActivity(ArtBoardActivity::class.java, intent).setup().get().also { idle() }

    /**
     * Built on first use, so tests that never touch the editor don't create one. The controller is
     * kept so recreate can be called on it.
     */
    private val editorController by lazy { Robolectric.buildActivity(ArtBoardActivity::class.java).setup().also { idle() } }
    /**
     * Read through the controller every time, so after recreate it returns the new activity.
     */
    private val editor get() = editorController.get()
    private val board get() = editor.binding.artBoardView

    private fun nav(id: Int) = editor.findViewById<View>(id).performClick().also { idle() }

    /**
     * Scrolls first because findViewHolderForAdapterPosition returns null for rows that are not
     * laid out.
     */
    private fun tapStrip(strip: RecyclerView, position: Int) {
        strip.scrollToPosition(position)
        idle()
        strip.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private inline fun <reified T : DialogFragment> shown() =
        editor.supportFragmentManager.fragments.filterIsInstance<T>().single()

    /** Taps the first item on the open sheet's current page. */
    private fun tapFirstOnSheet(sheet: DialogFragment) {
        // The sheet's pager may hold several page fragments, and only the one shown is resumed.
        val page = sheet.childFragmentManager.fragments.single { it.isResumed }
        page.requireView().findViewById<RecyclerView>(R.id.recyclerSticker)
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
    }

    /** Taps Import (strip position) and answers the gallery with an image, which opens the crop dialog. */
    private fun importPicture(strip: RecyclerView, position: Int) {
        // READ_MEDIA_IMAGES is granted first so that tapping Import launches the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        tapStrip(strip, position)
        val pick = shadowOf(editor).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Answers the ACTION_PICK with a freshly written PNG as the picked data.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(png("picked")))
        idle()
    }

    /** Imports a picture as above and crops it. */
    private fun importAndCrop(strip: RecyclerView, position: Int) {
        importPicture(strip, position)
        shown<ImageCropDialog>().requireView().findViewById<View>(R.id.done_btn).performClick()
        idle()
    }

    /**
     * True only for a file: URI naming an existing file directly inside the cache directory, where
     * the crop result is expected.
     */
    private fun isCachedImage(path: String) =
        path.startsWith("file:") && File(Uri.parse(path).path!!).let { it.isFile && it.parentFile == app.cacheDir }

    private val bgStrip get() = editor.binding.bgCategoryView.rvBgCategory
    private val stickerStrip get() = editor.binding.stickerCategoryView.rvBgCategory

    @Test
    fun bgStripShowsNoneImportAndTheCategories() = runBlocking {
        nav(R.id.bg)
        assertEquals(View.VISIBLE, editor.binding.bgCategoryView.root.visibility)
        val texts = (0..2).map {
            bgStrip.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.icon_txt).text.toString()
        }
        // The strip starts with None and Import, then the categories in fetch order, so the third
        // row shows the first category's label.
        assertEquals(listOf("None", "Import"), texts.take(2))
        val labels = remote.fetchBackgroundsCategories().single().map { it.label }
        assertEquals(labels, editor.bgCategoryAdapter.currentList.drop(2).map { it.label })
        assertEquals(labels[0], texts[2])
    }

    private fun pickBackgroundFromSheet() {
        nav(R.id.bg)
        // The category's position in the strip includes the two leading rows.
        tapStrip(bgStrip, editor.bgCategoryAdapter.currentList.indexOfFirst { it.label == bgCategory.label })
        tapFirstOnSheet(shown<BGSheet>())
    }

    @Test
    fun backgroundFromTheSheetIsSetAndASavedDraftReloadsIt() = runBlocking {
        pickBackgroundFromSheet()
        assertEquals(background.bg, editor.bgImage)
        editor.binding.headerViewNext.nextBtn.performClick()
        idle()
        shown<ProgressDialog>().requireView().findViewById<View>(R.id.save_btn).performClick()
        // Next opens the save dialog and Save stores the template; waitFor polls until the
        // repository holds exactly one row.
        val saved = waitFor { editor.viewModel.repo.fetchData().first { it.status == Status.SUCCESS }.data!!.singleOrNull() }
        // Puts the saved row on the SharedViewModel that the new editor reads when load_template
        // is set.
        editor.viewModels<SharedViewModel>().value.templateModel = saved
        val reopened = open(Intent(app, ArtBoardActivity::class.java).putExtra("load_template", true))
        // bgImage stays empty until the load finishes, so ifEmpty turns it into null to keep
        // waitFor polling.
        assertEquals(background.bg, waitFor { reopened.bgImage.ifEmpty { null } })
    }

    @Test
    fun noneClearsTheBackground() {
        pickBackgroundFromSheet()
        // Position 0 is None.
        tapStrip(bgStrip, 0)
        assertEquals("", editor.bgImage)
    }

    @Test
    fun importedCroppedImageBecomesTheBackground() {
        nav(R.id.bg)
        // Import is position 1 in the background strip but position 0 in the sticker strip.
        importAndCrop(bgStrip, 1)
        assertTrue(editor.bgImage, isCachedImage(editor.bgImage))
    }

    @Test
    fun stickerFromTheSheetIsAddedAsASelectedImage() {
        nav(R.id.sticker)
        tapStrip(stickerStrip, editor.stickerCategoryAdapter.currentList.indexOfFirst { it.label == stickerCategory.label })
        tapFirstOnSheet(shown<StickersSheet>())
        val added = board.activeView as ImageView
        // The added sticker's tag holds its image URL.
        assertEquals(sticker.bg, added.tag)
    }

    @Test
    fun importedCroppedStickerIsAddedAsASelectedImage() {
        nav(R.id.sticker)
        importAndCrop(stickerStrip, 0)
        val added = board.activeView as ImageView
        assertTrue(added.tag.toString(), isCachedImage(added.tag.toString()))
    }

    @Test
    fun sheetsAndTheCropDialogOpenWhenTheEditorIsRecreatedCloseInsteadOfCrashing() {
        fun recreatedWithout(open: Class<out DialogFragment>) {
            // Exactly one instance must be open before recreate, and none after it.
            assertEquals(1, editor.supportFragmentManager.fragments.count { open.isInstance(it) })
            editorController.recreate()
            idle()
            assertTrue(editor.supportFragmentManager.fragments.none { open.isInstance(it) })
        }
        nav(R.id.bg)
        tapStrip(bgStrip, editor.bgCategoryAdapter.currentList.indexOfFirst { it.label == bgCategory.label })
        recreatedWithout(BGSheet::class.java)
        nav(R.id.sticker)
        tapStrip(stickerStrip, editor.stickerCategoryAdapter.currentList.indexOfFirst { it.label == stickerCategory.label })
        recreatedWithout(StickersSheet::class.java)
        nav(R.id.bg)
        importPicture(bgStrip, 1)
        recreatedWithout(ImageCropDialog::class.java)
    }

    private fun touch(view: View) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        // Touches at 70 percent across and 30 percent down, away from the centre of the picker,
        // idling after both down and up.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), it, view.width * 0.7f, view.height * 0.3f, 0))
        idle()
    }

    @Test
    fun wheelAndPalettePickersColourTheSelectedText() {
        pickBackgroundFromSheet()
        // The text is added straight to the board, which makes it the view the colour panels
        // restyle.
        val text = Utils.getCustomTextView("Hi", editor).also { board.addMyView(it); idle() }
        val pickers = editor.binding.colorPickerView
        // Colour strip positions 2 and 4 bring up the wheel and the palette picker respectively.
        tapStrip(editor.binding.colorView.rvColor, 2)
        touch(pickers.colorPickerView)
        // A non-zero colour shows the touch picked something on the wheel.
        assertNotEquals(0, pickers.colorPickerView.color)
        assertEquals(pickers.colorPickerView.color, text.currentTextColor)
        tapStrip(editor.binding.colorView.rvColor, 4)
        assertEquals(View.VISIBLE, pickers.colorPickerViewDrawable.visibility)
        touch(pickers.colorPickerViewDrawable)
        assertEquals(pickers.colorPickerViewDrawable.color, text.currentTextColor)
    }
}
