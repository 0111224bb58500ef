package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.admin

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database.RemoteDBImpl
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.sheets.EditTemplateSheet
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities.ArtBoardActivity
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments.TemplateFragment
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.SharedViewModel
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

    @Test
    fun templatesScreenEditsAndDeletesATemplateOfTheShownCategory() = runBlocking {
        val remote = RemoteDBImpl()
        listOf("Anniversary", "Graduation").forEach {
            remote.insertTemplateCategory(TemplateCategoryModel(label = it, template = pickedImage("$it.png", 0xFF8844CC.toInt()).toString())).toList()
        }
        val labels = remote.fetchTemplateCategories().single().map { it.label }
        val page = listOf("Anniversary", "Graduation").maxOf { labels.indexOf(it) }
        val category = remote.fetchTemplateCategories().single()[page]
        remote.insertTemplate(TemplateModel(width = 300, height = 400, templateImg = pickedImage("card.png", 0xFFCC8844.toInt()).toString()), category).toList()
        val template = remote.fetchTemplates(category.documentId).single().single()

        val activity = Robolectric.buildActivity(TemplateActivity::class.java).setup().get()
        waitFor("the categories") { activity.templateCategoryList.size == labels.size }
        activity.requireViewById<ViewPager2>(R.id.viewPagerBg).setCurrentItem(page, false)
        waitFor("the page") { activity.requireViewById<TextView>(R.id.title_txt).text == category.label }
        activity.requireViewById<View>(R.id.upload_btn).performClick()
        val blank = shadowOf(activity).nextStartedActivity
        assertEquals(ArtBoardActivity::class.java.name, blank.component!!.className)
        assertTrue(!blank.getBooleanExtra("load_template", true) && blank.getBooleanExtra("load_template_from_admin", false))
        val fragment = activity.supportFragmentManager.findFragmentByTag("f$page") as TemplateFragment
        waitFor("the category's templates") { fragment.adapter.currentList == listOf(template) }
        fun tapTemplateThen(action: Int) {
            waitFor("the template") { fragment.binding.recyclerSticker.findViewHolderForAdapterPosition(0) != null }
            fragment.binding.recyclerSticker.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val sheet = activity.supportFragmentManager.fragments.filterIsInstance<EditTemplateSheet>().single()
            sheet.requireView().requireViewById<View>(action).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        tapTemplateThen(R.id.edit_btn)
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(ArtBoardActivity::class.java.name, editor.component!!.className)
        assertTrue(editor.getBooleanExtra("load_template", false) && editor.getBooleanExtra("load_template_from_remote", false))
        assertEquals(template, ViewModelProvider(activity)[SharedViewModel::class.java].templateModel)

        tapTemplateThen(R.id.delete_btn)
        waitFor("the delete") { ShadowToast.getTextOfLatestToast() == "Template deleted Successfully." }
        assertEquals(emptyList<TemplateModel>(), remote.fetchTemplates(category.documentId).single())
    }
}
