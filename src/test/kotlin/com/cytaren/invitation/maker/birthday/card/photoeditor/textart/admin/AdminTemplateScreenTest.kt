/*
 * Runs admin template flows from start to finish in Robolectric against the remote store. One test
 * makes a template in the admin editor, sees it listed on the admin and user screens, reopens it
 * for editing and deletes it. Another opens a template from the home screen after the admin
 * Templates screen has been destroyed. A third uploads with no category chosen and expects a
 * message and no stored file. The helpers wait for dialogs by tag and open the editor from a
 * captured intent.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.admin

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database.RemoteDBImpl
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.sheets.EditTemplateSheet
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities.ArtBoardActivity
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities.MainActivity
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.dialogs.DownloadProgressDialog
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments.TemplateCategoryFragment
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments.TemplateFragment
import java.io.File
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdminTemplateScreenTest {
    @After
    fun clearStore() = clearRemoteCategories()

    /**
     * Waits for the fragment with this tag to appear, then returns it; a fragment of another type
     * under that tag fails the cast.
     */
    private fun FragmentActivity.dialog(tag: String): DialogFragment {
        waitFor(tag) { supportFragmentManager.findFragmentByTag(tag) != null }
        return supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    private fun editor(intent: Intent): ArtBoardActivity {
        assertEquals(ArtBoardActivity::class.java.name, intent.component!!.className)
        // Building the editor with the captured intent passes its extras to it.
        return Robolectric.buildActivity(ArtBoardActivity::class.java, intent).setup().get()
    }

    /**
     * Document ids in the adapter's current order.
     */
    private fun templatesOf(fragment: TemplateFragment) = fragment.adapter.currentList.map { it.documentId }

    /** The template grids shown in the user's Templates tab. */
    private fun MainActivity.templateGrids() = supportFragmentManager.fragments.filterIsInstance<TemplateCategoryFragment>().single()
        .childFragmentManager.fragments.filterIsInstance<TemplateFragment>().filter { it.view != null }

    /** A text on the editor's board, then Next (Upload in admin mode), Save, and the preview's upload button. */
    private fun ArtBoardActivity.uploadBoard() {
        // Choosing the add-text tab is what opens AddTextDialog.
        binding.bottomNavigationView.selectedItemId = R.id.add_text
        dialog("AddTextDialog").requireView().apply { requireViewById<EditText>(R.id.edit_text).setText("Congrats") }
            .requireViewById<View>(R.id.save_btn).performClick()
        binding.headerViewNext.nextBtn.performClick()
        dialog("ProgressDialog").requireView().requireViewById<View>(R.id.save_btn).performClick()
        dialog("ImagePreviewDialog").requireView().requireViewById<View>(R.id.save_to_firebase_btn).performClick()
    }

    @Test
    fun templateMadeInTheAdminEditorIsListedReopensAndIsDeleted() = runBlocking {
        val remote = RemoteDBImpl()
        listOf("Anniversary", "Graduation").forEach {
            // toList collects the returned flow, so each insert finishes before the next starts.
            remote.insertTemplateCategory(TemplateCategoryModel(label = it, template = pickedImage("$it.png", 0xFF8844CC.toInt()).toString())).toList()
        }
        val labels = remote.fetchTemplateCategories().single().map { it.label }
        // The later of the two categories in the store's order; if Graduation is listed first,
        // page is 1 and the category is Anniversary.
        val page = listOf("Anniversary", "Graduation").maxOf { labels.indexOf(it) }
        val category = remote.fetchTemplateCategories().single()[page]

        val admin = Robolectric.buildActivity(TemplateActivity::class.java).setup().get()
        // The admin screen has loaded every category once its list is as long as the store's.
        waitFor("the categories") { admin.templateCategoryList.size == labels.size }
        admin.requireViewById<ViewPager2>(R.id.viewPagerBg).setCurrentItem(page, false)
        // The title shows the label of the page now shown, which confirms the page switch.
        waitFor("the page") { admin.requireViewById<TextView>(R.id.title_txt).text == category.label }

        // Upload: a blank board in admin mode, saved to the remote store from the preview.
        admin.requireViewById<View>(R.id.upload_btn).performClick()
        val blank = shadowOf(admin).nextStartedActivity
        assertTrue(!blank.getBooleanExtra("load_template", true) && blank.getBooleanExtra("load_template_from_admin", false))
        editor(blank).uploadBoard()
        waitFor("the remote save") { ShadowToast.getTextOfLatestToast() == "Template Saved Remote Successfully." }
        // The first single takes the flow's one emission; the second requires exactly one template
        // in the category.
        val saved = remote.fetchTemplates(category.documentId).single().single()
        assertTrue(stored(saved.templateImg).isFile)

        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which by
        // default is the position.
        val grid = admin.supportFragmentManager.findFragmentByTag("f$page") as TemplateFragment
        pullToRefresh(grid.binding.swipeRefreshLayout)
        waitFor("the template in Templates") { templatesOf(grid) == listOf(saved.documentId) }
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home screen is a separate activity reading the same store, and at least one of its
        // template grids must list exactly the saved template.
        waitFor("the template in the user's Templates tab") { home.templateGrids().any { templatesOf(it) == listOf(saved.documentId) } }

        // Taps the first template, lets the main looper run so the edit sheet opens, then taps the
        // given sheet button and runs the looper again.
        fun tapTemplateThen(action: Int) {
            waitFor("the template's row") { grid.binding.recyclerSticker.findViewHolderForAdapterPosition(0) != null }
            grid.binding.recyclerSticker.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            admin.supportFragmentManager.fragments.filterIsInstance<EditTemplateSheet>().single()
                .requireView().requireViewById<View>(action).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        tapTemplateThen(R.id.edit_btn)
        val reopened = editor(shadowOf(admin).nextStartedActivity)
        // The reopened board must hold the text typed in uploadBoard.
        waitFor("the reopened template") { reopened.artBoard.children.filterIsInstance<TextView>().any { it.text.toString() == "Congrats" } }

        tapTemplateThen(R.id.delete_btn)
        waitFor("the delete") { ShadowToast.getTextOfLatestToast() == "Template deleted Successfully." }
        // After the delete, the category's template list in the store is empty.
        assertEquals(emptyList<TemplateModel>(), remote.fetchTemplates(category.documentId).single())
    }

    @Test
    fun afterTheAdminTemplatesScreenIsGoneATemplateTapOnHomeOpensItsDownloadDialog() = runBlocking {
        val remote = RemoteDBImpl()
        remote.insertTemplateCategory(TemplateCategoryModel(label = "Wedding", template = pickedImage("w.png", 0xFF8844CC.toInt()).toString())).toList()
        val category = remote.fetchTemplateCategories().single().single()
        remote.insertTemplate(TemplateModel(templateImg = pickedImage("t.png", 0xFF22AA66.toInt()).toString()), category).toList()
        // Runs the admin Templates screen through its whole lifecycle to destroy before home is
        // opened.
        Robolectric.buildActivity(TemplateActivity::class.java).setup().pause().stop().destroy()

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first template grid whose first row is laid out, or null.
        fun grid() = home.templateGrids().firstOrNull { it.binding.recyclerSticker.findViewHolderForAdapterPosition(0) != null }
        waitFor("the template in the user's Templates tab") { grid() != null }
        val grid = grid()!!
        grid.binding.recyclerSticker.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The download dialog is looked for among the grid's child fragments, under the tag
        // ProgressDialog.
        waitFor("the download dialog") { grid.childFragmentManager.findFragmentByTag("ProgressDialog") is DownloadProgressDialog }
    }

    @Test
    fun adminNewUploadWithNoCategoryChosenTellsTheAdminAndStoresNothing() {
        // A coroutine's exception goes to the main thread's handler rather than out of the test.
        val thrown = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        // Every uncaught exception on this thread is collected while the flow runs.
        main.setUncaughtExceptionHandler { _, e -> thrown += e }
        try {
            val menu = Robolectric.buildActivity(AdminActivity::class.java).setup().get()
            menu.requireViewById<View>(R.id.new_btn).performClick()
            editor(shadowOf(menu).nextStartedActivity).uploadBoard()
            waitFor("the message") { ShadowToast.getTextOfLatestToast() == "Choose a template category on the Templates screen first." }
            // list() is null when the storage folder does not exist, so isNullOrEmpty accepts a
            // missing folder as well as an empty one.
            assertTrue(File(menu.filesDir, "storage").list().isNullOrEmpty())
        } finally {
            // The original handler is put back even when an assertion fails.
            main.uncaughtExceptionHandler = handler
        }
        // Checked only after the handler is restored: no exception may have reached it during the
        // upload.
        assertEquals(emptyList<Throwable>(), thrown)
    }
}
