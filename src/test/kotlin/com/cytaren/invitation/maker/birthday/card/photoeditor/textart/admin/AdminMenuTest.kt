/*
 * Opens the admin menu and checks each button's target. New starts ArtBoardActivity with extras
 * for a blank board in admin mode, six buttons start their own screens, and Back finishes the
 * menu.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.admin

import android.view.View
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities.ArtBoardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdminMenuTest {
    @Test
    fun adminMenuOpensEachScreenAndNewOpensABlankEditorInAdminMode() {
        val activity = Robolectric.buildActivity(AdminActivity::class.java).setup().get()
        activity.requireViewById<View>(R.id.new_btn).performClick()
        val blank = shadowOf(activity).nextStartedActivity
        assertEquals(ArtBoardActivity::class.java.name, blank.component!!.className)
        // Each extra is read with the default opposite to the expected value, so a missing extra
        // fails too.
        assertTrue(!blank.getBooleanExtra("load_template", true) && blank.getBooleanExtra("load_template_from_admin", false))
        mapOf(
            R.id.templates_btn to TemplateActivity::class.java, R.id.templates_category_btn to TemplateCategoryActivity::class.java,
            R.id.bg_btn to BackgroundsActivity::class.java, R.id.bg_category_btn to AdminBgCategoryActivity::class.java,
            R.id.sticker_category_btn to AdminStickerCategoryActivity::class.java, R.id.sticker_btn to StickersActivity::class.java,
        ).forEach { (button, screen) ->
            activity.requireViewById<View>(button).performClick()
            // nextStartedActivity takes the intent out of Robolectric's queue, so each click is
            // checked against its own intent.
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        activity.requireViewById<View>(R.id.back_btn).performClick()
        assertTrue(activity.isFinishing)
    }
}
