/*
 * Drives each admin category screen through adding a category from start to finish in Robolectric.
 * It opens the add dialog, passes the image permission and picker, checks that a blank name is
 * rejected, saves a real name, refreshes the list and compares the stored image with the picked
 * file. One generic helper does the work; the three tests differ only in screen, model type and
 * which model fields hold the label and the image.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.admin

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BgCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateCategoryModel
import java.io.File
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
class AdminCategoryScreensTest {
    /**
     * Empties the remote category store after each test, so categories added in one test are not
     * seen by the next.
     */
    @After
    fun clearStore() = clearRemoteCategories()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun <T> addsCategory(screen: Class<out AppCompatActivity>, name: String, fields: (T) -> Pair<String, String>) {
        val activity = Robolectric.buildActivity(screen).setup().get()
        activity.requireViewById<View>(R.id.add_btn).performClick()
        // Lets the dialog fragment's pending transaction run so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("AddCategoryDialog") as AddCategoryDialog
        val view = dialog.requireView()

        view.requireViewById<View>(R.id.bg_img).performClick()
        // The first tap has no permission: it shows this toast and requests READ_MEDIA_IMAGES
        // alone.
        assertEquals("Permission not granted", ShadowToast.getTextOfLatestToast())
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        view.requireViewById<View>(R.id.bg_img).performClick()
        // With permission granted, the tap starts an ACTION_PICK for a result, which the test
        // answers with an image file of its own.
        val pick = shadowOf(activity).peekNextStartedActivityForResult().intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        val picked = pickedImage("$name.png", 0xFF3366CC.toInt())
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))

        // A name of only spaces must be refused with a toast while the dialog stays open.
        view.requireViewById<EditText>(R.id.edit_text).setText("   ")
        view.requireViewById<View>(R.id.save_btn).performClick()
        assertEquals("Invalid Fields", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)

        view.requireViewById<EditText>(R.id.edit_text).setText(name)
        view.requireViewById<View>(R.id.save_btn).performClick()
        waitFor("the save") { ShadowToast.getTextOfLatestToast() == "Successfully category added." }

        // The list is reloaded by pull-to-refresh, then the new row is awaited.
        pullToRefresh(activity.requireViewById(R.id.swipeRefreshLayout))
        // The cast is unchecked; T must match the screen's list model.
        @Suppress("UNCHECKED_CAST")
        val adapter = activity.requireViewById<RecyclerView>(R.id.recyclerView).adapter as ListAdapter<T, *>
        waitFor("the new row") { adapter.currentList.any { fields(it).first == name } }
        val image = fields(adapter.currentList.single { fields(it).first == name }).second
        // The stored image must hold exactly the picked file's bytes.
        assertTrue(stored(image).readBytes().contentEquals(File(picked.path!!).readBytes()))
    }

    @Test
    fun backgroundCategoryScreenAddsANamedCategoryWithItsImage() =
        addsCategory<BgCategoryModel>(AdminBgCategoryActivity::class.java, "Beach") { it.label to it.bg }

    @Test
    fun stickerCategoryScreenAddsANamedCategoryWithItsImage() =
        addsCategory<StickersCategoryModel>(AdminStickerCategoryActivity::class.java, "Hearts") { it.label to it.bg }

    @Test
    fun templateCategoryScreenAddsANamedCategoryWithItsImage() =
        addsCategory<TemplateCategoryModel>(TemplateCategoryActivity::class.java, "Wedding") { it.label to it.template }
}
