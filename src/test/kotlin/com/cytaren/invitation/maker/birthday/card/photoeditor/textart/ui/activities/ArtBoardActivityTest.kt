/*
 * Drives ArtBoardActivity, the text editor, under Robolectric, with Hilt injecting a Repository
 * and a SharedViewModel into the test. Helpers open the editor with intent flags, hand it a saved
 * template through SharedViewModel, type into the Add text dialog, drag across the ruler views and
 * read stored templates back from the repository. The tests cover rebuilding a template, restyling
 * the selected text from each panel, the layer list, undo, redo and reset, saving drafts and
 * completed templates, and dialogs that must not survive a recreate. Steps are separated by settle
 * because dialogs, loads and saves finish asynchronously.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.enums.TemplateStatus
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.permissions.AppPermission
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Repository
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Status
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.dialogs.ImagePreviewDialog
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.ListConverter
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.SharedViewModel
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemDragListener
import com.pridevel.artboard.enums.TextAlignment
import com.pridevel.artboard.utilis.isBold
import com.pridevel.artboard.utilis.isItalic
import com.pridevel.artboard.utilis.isUnderlined
import com.pridevel.artboard.utilis.isUpperCase
import com.pridevel.artboard.utilis.textAlignment
import dagger.hilt.android.testing.HiltAndroidRule
import dagger.hilt.android.testing.HiltAndroidTest
import dagger.hilt.android.testing.HiltTestApplication
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@HiltAndroidTest
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class ArtBoardActivityTest {
    @get:Rule
    val hiltRule = HiltAndroidRule(this)

    @Inject
    lateinit var repo: Repository

    /**
     * A template reaches the editor through this object's templateModel, which openTemplate sets
     * before the activity is built.
     */
    @Inject
    lateinit var shared: SharedViewModel

    @Before
    fun inject() = hiltRule.inject()

    /** Runs the main looper (and its clock) until the condition holds, giving background work time. */
    private fun settle(until: () -> Boolean = { false }) {
        // Up to 60 rounds, each advancing the looper clock by 100 ms and then sleeping 20 ms. When
        // the condition never holds it returns silently and leaves the next assertion to fail.
        // With the default condition it always runs every round, which lets timed animations end.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(20)
        }
    }

    /** Opens the editor with the extras the list screens put on the intent. */
    private fun open(vararg extras: Pair<String, Boolean>): ArtBoardActivity = openController(*extras).get()

    private fun openController(vararg extras: Pair<String, Boolean>): ActivityController<ArtBoardActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ArtBoardActivity::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        // settle { true } runs a single round, enough to run the work posted during setup.
        return Robolectric.buildActivity(ArtBoardActivity::class.java, intent).setup().also { settle { true } }
    }

    /** A saved template of text layers, as ListConverter writes one. */
    private fun template(vararg texts: String): TemplateModel = ListConverter.convertViewListToDraftList(
        TemplateStatus.COMPLETED, "", "", 400, 600,
        texts.map { TextView(ApplicationProvider.getApplicationContext()).apply { text = it; tag = "roboto.ttf" } }
    )

    /**
     * template() tags each TextView with a font file name and converts the list with ListConverter
     * into a COMPLETED template. The editor rebuilds the layers after setup returns, so
     * openTemplate waits until the board has one child per text.
     */
    private fun openTemplate(vararg texts: String): ArtBoardActivity {
        shared.templateModel = template(*texts)
        return open("load_template" to true, "load_template_from_remote" to true)
            .also { a -> settle { a.artBoard.childCount == texts.size } }
    }

    private fun DialogFragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    /**
     * The cast fails the test if the tag is missing or the fragment is not a DialogFragment.
     */
    private fun dialog(a: ArtBoardActivity, tag: String) =
        a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment

    /** Bottom navigation's Add text, up to its dialog. */
    private fun openAddTextDialog(a: ArtBoardActivity) {
        // Setting selectedItemId fires the bottom navigation listener as a tap would.
        a.binding.bottomNavigationView.selectedItemId = R.id.add_text
        settle { a.supportFragmentManager.findFragmentByTag("AddTextDialog") != null }
    }

    /** Bottom navigation's Add text, typed into the dialog and saved. */
    private fun addText(a: ArtBoardActivity, text: String): TextView {
        openAddTextDialog(a)
        dialog(a, "AddTextDialog").apply { requireView().findViewById<EditText>(R.id.edit_text).setText(text) }
            .click(R.id.save_btn)
        // Waits until the new text is the active view, which shows the add both created and
        // selected it.
        settle { (a.artBoard.activeView as? TextView)?.text?.toString() == text }
        return a.artBoard.activeView as TextView
    }

    private fun drag(view: View, dx: Float) {
        // Sends down, move and up at the same y, 10 ms apart, so a horizontal ruler sees one swipe
        // of dx pixels. Callers scale dx by density; for example, -32 dp is -64 px at density 2.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200f, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200f + dx, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200f + dx, 10f, 0))
    }

    /**
     * Skips LOADING emissions and takes the first settled one; an emission with null data counts
     * as no rows.
     */
    private fun rows(): List<TemplateModel> = runBlocking(Dispatchers.IO) {
        repo.fetchData().first { it.status != Status.LOADING }.data ?: emptyList()
    }

    @Test
    fun templateHandedOverThroughSharedViewModelIsRebuilt() {
        val a = openTemplate("Happy", "Birthday")
        // The board's child order must match the order of the template's texts.
        assertEquals(listOf("Happy", "Birthday"), a.artBoard.children.map { (it as TextView).text.toString() }.toList())
    }

    @Test
    fun addTextSelectsItAndThePanelsRestyleIt() {
        val a = open()
        val t = addText(a, "Hi")
        val b = a.binding
        assertEquals(View.VISIBLE, b.controllerLayout.visibility)
        assertEquals(View.VISIBLE, b.headerViewDone.root.visibility)

        // Adapter positions 1 in the font strip and 5 in the colour strip are tied by this test to
        // one font file and one colour.
        b.fontView.rvFont.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("pacifico.ttf", t.tag)
        b.colorView.rvColor.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        assertEquals(Color.parseColor("#F09091"), t.currentTextColor)
        val size = t.textSize
        // Dragging the size ruler towards negative x enlarges the text; only the direction is
        // asserted.
        drag(b.sizeView.rvView, -32 * a.resources.displayMetrics.density)
        assertTrue(t.textSize > size)

        // The alignment buttons act as toggles. Left sets START and is marked activated, right
        // switches to END and clears left, and a second tap on right clears its own activated
        // state.
        b.alignView.leftAlignBtn.performClick()
        settle { true }
        assertEquals(TextAlignment.START, t.textAlignment())
        assertTrue(b.alignView.leftAlignBtn.isActivated)
        b.alignView.rightAlignBtn.performClick()
        settle { true }
        assertEquals(TextAlignment.END, t.textAlignment())
        assertFalse(b.alignView.leftAlignBtn.isActivated)
        b.alignView.rightAlignBtn.performClick()
        assertFalse(b.alignView.rightAlignBtn.isActivated)

        // Each style toggle is tapped once from plain text, so all four end up on.
        b.styleView.apply { listOf(boldBtn, italicBtn, underLineBtn, capitalCaseBtn).forEach { it.performClick() } }
        assertTrue(t.isBold() && t.isItalic() && t.isUnderlined() && t.isUpperCase())

        // The shadow slider sets the x offset to its value and the radius to a fixed value.
        b.shadowView.seekBarShadow.value = 5f
        assertEquals(5f, t.shadowDx)
        assertEquals(12f, t.shadowRadius)
        b.opacityView.seekBarOpacity.value = 0.5f
        assertEquals(0.5f, t.alpha)
        b.spacingView.seekBarSpacing.value = 0.5f
        assertEquals(0.5f, t.letterSpacing)
        b.dRotationView.seekBarX.value = 30f
        assertEquals(30f, t.rotationY)
        // A -40 dp drag must give exactly 20 degrees, which pins the rotation ruler's scale.
        drag(b.rotationView.rvView, -40 * a.resources.displayMetrics.density)
        settle { t.rotation != 0f }
        assertEquals(20f, t.rotation)
    }

    @Test
    fun layerListReordersLocksAndHides() {
        val a = openTemplate("a", "b", "c")
        val (va, vb, vc) = a.artBoard.children.toList()
        // With no condition settle runs every round, so the shake the reload started has time to
        // end; clearAnimation then removes anything left.
        settle() // past the reload's shake of all views
        a.artBoard.children.forEach { it.clearAnimation() }
        a.binding.headerViewNext.imgLayer.performClick()
        // Waits until the layer list has bound one row per layer.
        settle { a.binding.layerView.list.childCount == 3 }
        val list = a.binding.layerView.list
        fun row(i: Int, id: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(id)

        // Row 0 is the top-most layer, the last child vc, and tapping its image shakes only that
        // view.
        row(0, R.id.img_layer).performClick() // the top-most layer shakes
        assertNotNull(vc.animation)
        assertNull(vb.animation)
        // Locking disables the view; row 1 is vb, which visibility then hides.
        row(0, R.id.lockBtn).performClick()
        assertFalse(vc.isEnabled)
        row(1, R.id.visibilityBtn).performClick()
        assertEquals(View.INVISIBLE, vb.visibility)

        // Calls the drop callback directly instead of dragging. getAllViewList lists layers
        // top-first like the rows, so moving row 0 to row 1 turns [vc, vb, va] into [vb, vc, va].
        @Suppress("UNCHECKED_CAST")
        (list.dragListener as OnItemDragListener<View>).onItemDropped(0, 1, vc)
        assertEquals(listOf(vb, vc, va), a.artBoard.getAllViewList())
    }

    @Test
    fun undoRedoAndReset() {
        val a = open()
        val t = addText(a, "Hi")
        a.binding.styleView.boldBtn.performClick()
        // Done ends the text edit state, which brings up the header holding undo, redo and reset.
        a.binding.headerViewDone.imgDone.performClick()
        val h = a.binding.headerViewNext
        assertTrue(h.imgRevert.isEnabled)
        // Undo re-applies the snapshot just taken first, so the second undo takes bold off.
        h.imgRevert.performClick()
        h.imgRevert.performClick()
        assertFalse(t.isBold())
        assertTrue(h.imgForward.isEnabled)
        // Two redo taps are needed to bring bold back, mirroring the two undo taps.
        h.imgForward.performClick()
        h.imgForward.performClick()
        assertTrue(t.isBold())
        // Reset removes every view from the board.
        h.imgReset.performClick()
        assertEquals(0, a.artBoard.childCount)
    }

    @Test
    fun backOnAnEditedTemplateAsksAndSaveKeepsAPendingDraft() {
        val a = openTemplate("Happy")
        addText(a, "more")
        // The board now differs from the opened template, so back asks before leaving.
        a.onBackPressed()
        settle { a.supportFragmentManager.findFragmentByTag("AskDraftDialog") != null }
        dialog(a, "AskDraftDialog").click(R.id.save_btn)
        settle { a.isFinishing }
        assertTrue(a.isFinishing)
        // Exactly one row must be stored, and the draft holds both text layers: the template's one
        // and the added one.
        val draft = rows().single()
        assertEquals(TemplateStatus.PENDING, draft.status)
        assertEquals(2, draft.templateJson.size)
    }

    /** Next, then Save in the dialog it opens, up to the preview of the stored template. */
    private fun saveThroughNext(a: ArtBoardActivity) {
        // Done first ends the text edit state so the Next header is the one on screen.
        a.binding.headerViewDone.imgDone.performClick()
        a.binding.headerViewNext.nextBtn.performClick()
        settle { a.supportFragmentManager.findFragmentByTag("ProgressDialog") != null }
        dialog(a, "ProgressDialog").click(R.id.save_btn)
        // The wait also needs a row in the repository, so callers can read the saved template as
        // soon as it returns.
        settle { a.supportFragmentManager.findFragmentByTag("ImagePreviewDialog") != null && rows().isNotEmpty() }
    }

    @Test
    fun aSavedTemplateIsNotStoredAgainWhenTheEditorComesBackToTheFront() {
        val editor = openController()
        addText(editor.get(), "Hi")
        saveThroughNext(editor.get())
        // Takes the editor to the background and back to the front; storing the template again on
        // resume would show up as a second row.
        editor.pause().stop().restart().start().resume()
        // Returns early only if a second row appears; otherwise it runs every round, giving any
        // late save time to land.
        settle { rows().size > 1 }
        assertEquals(1, rows().size)
    }

    @Test
    fun dialogsOpenWhenTheEditorIsRecreatedCloseInsteadOfCrashing() {
        val editor = openController()
        // Requires the dialog to be open, recreates the activity, then requires that no fragment
        // with that tag was restored.
        fun recreatedWithout(tag: String) {
            assertNotNull(editor.get().supportFragmentManager.findFragmentByTag(tag))
            editor.recreate()
            settle { true }
            assertNull(editor.get().supportFragmentManager.findFragmentByTag(tag))
        }
        openAddTextDialog(editor.get())
        recreatedWithout("AddTextDialog")
        addText(editor.get(), "Hi")
        saveThroughNext(editor.get())
        recreatedWithout("ImagePreviewDialog")
    }

    @Test
    fun nextSavesACompletedTemplateWithItsPictureAndThePreviewSavesAndGoesHome() {
        val a = open()
        addText(a, "Hi")
        saveThroughNext(a)
        val saved = rows().single()
        assertEquals(TemplateStatus.COMPLETED, saved.status)
        val picture = BitmapFactory.decodeFile(Uri.parse(saved.templateImg).path)
        // The stored picture has the zoom layout's width, so it was drawn from the board on
        // screen; bgTemplate is empty because no background was chosen.
        assertEquals(a.binding.zoomLayout.width, picture.width)
        assertEquals("", saved.bgTemplate)

        val preview = dialog(a, "ImagePreviewDialog") as ImagePreviewDialog
        // Granting the permission lets saving to the device go ahead without a prompt.
        shadowOf(a.application).grantPermissions(AppPermission.READ_IMAGES.permissionName)
        preview.click(R.id.save_to_device_btn)
        val gallery = shadowOf(a.contentResolver)
        // Saving to the gallery inserts a row and later updates it, so waiting for the update
        // means the write has finished.
        settle { gallery.updateStatements.isNotEmpty() }
        assertEquals("image/png", gallery.insertStatements.single().contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        // Under MediaStore's pending-item rules, IS_PENDING set to 0 marks the image as finished
        // and visible to other apps.
        assertEquals(0, gallery.updateStatements.single().contentValues.getAsInteger(MediaStore.Images.Media.IS_PENDING))
        // The home button must finish the editor.
        preview.click(R.id.home_btn)
        assertTrue(a.isFinishing)
    }
}
