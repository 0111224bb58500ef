package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.sheets

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database.RemoteDBImpl
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BackgroundModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BgCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersModel
import com.google.android.material.tabs.TabLayout
import com.google.firebase.FirebaseApp
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.testing.HiltAndroidRule
import dagger.hilt.android.testing.HiltAndroidTest
import dagger.hilt.android.testing.HiltTestApplication
import java.io.File
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@AndroidEntryPoint(AppCompatActivity::class)
class SheetHostActivity : Hilt_SheetHostActivity()

/** Each sheet opened in a plain host at the second category hands back the item tapped there. */
@HiltAndroidTest
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class SheetsTest {
    @get:Rule
    val hiltRule = HiltAndroidRule(this)
    private val remote = RemoteDBImpl().also { FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext()) }
    private val host by lazy { Robolectric.buildActivity(SheetHostActivity::class.java).setup().get() }

    private fun image(name: String) = File(ApplicationProvider.getApplicationContext<Application>().cacheDir, name)
        .apply { writeBytes(byteArrayOf(1)) }.let { Uri.fromFile(it).toString() }

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /** Taps the first item on the sheet's current page and returns the tab shown. */
    private fun tapFirstItem(sheet: androidx.fragment.app.DialogFragment): String {
        idle()
        val root = sheet.dialog!!.findViewById<ViewPager2>(R.id.viewPager)
        val tabs = sheet.dialog!!.findViewById<TabLayout>(R.id.tabLayout)
        val page = sheet.childFragmentManager.fragments.single { it.isResumed }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerSticker)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return tabs.getTabAt(root.currentItem)!!.text.toString()
    }

    @Test
    fun bgSheetOpensAtPosAndHandsBackTheBackgroundWithItsCategory() = runBlocking {
        val labels = listOf("Sea", "Sky")
        labels.forEach { remote.insertBackgroundCategory(BgCategoryModel(label = it, bg = image("$it.png"))).toList() }
        val categories = remote.fetchBackgroundsCategories().single().filter { it.label in labels }
        remote.insertBackground(BackgroundModel(bg = image("cloud.png")), categories[1]).toList()
        var picked: Pair<BackgroundModel, String>? = null
        val sheet = BGSheet(1, categories) { model, label -> picked = model to label }
        sheet.show(host.supportFragmentManager, null)
        assertEquals("Sky", tapFirstItem(sheet))
        assertEquals(remote.fetchBackgrounds(categories[1].documentId).single().single() to "Sky", picked)
    }

    @Test
    fun stickersSheetOpensAtPosAndHandsBackTheSticker() = runBlocking {
        val labels = listOf("Hats", "Stars")
        labels.forEach { remote.insertStickersCategory(StickersCategoryModel(label = it, bg = image("$it.png"))).toList() }
        val categories = remote.fetchStickersCategories().single().filter { it.label in labels }
        remote.insertStickers(StickersModel(bg = image("star.png")), categories[1]).toList()
        var picked: StickersModel? = null
        val sheet = StickersSheet(1, categories) { picked = it }
        sheet.show(host.supportFragmentManager, null)
        assertEquals("Stars", tapFirstItem(sheet))
        assertEquals(remote.fetchStickers(categories[1].documentId).single().single(), picked)
    }
}
