/*
 * Drives the main screen under Robolectric. Each test reaches the activity through a lazy
 * controller and pumps the main looper with waitFor until a condition holds. It then checks
 * fragments, views, toasts and started intents. birthdayGrid seeds RemoteDBImpl with a Birthday
 * category and one template only when they are missing, so calling it again in one process adds
 * nothing, and then waits until the template grid has bound its first row. Because the controller
 * is lazy, a test can change system state, such as the active network, before its first read of
 * activity creates the screen.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database.RemoteDBImpl
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.enums.TemplateStatus
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.sheets.EditTemplateSheet
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments.CompletedFragment
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments.DraftFragment
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments.FavouriteFragment
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments.MyWorkFragment
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments.SettingFragment
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments.TemplateCategoryFragment
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments.TemplateFragment
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.AppViewModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.SharedViewModel
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The application context supplies the cache directory for picked images and the
     * ConnectivityManager whose shadow the network test drives.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Lazy, so nothing is created until a test first reads activity. setup() takes the activity
     * through create, start, resume and visible in one call.
     */
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }
    /**
     * A getter rather than a stored value, so after controller.recreate() it returns the rebuilt
     * activity instead of the destroyed one.
     */
    private val activity get() = controller.get()

    /**
     * Alternates advancing the main looper clock by 20 ms with a real 10 ms sleep, so posted UI
     * work and background work both get to run. It returns as soon as done() is true after an
     * idle. After 300 rounds, about 6 s of looper time and at least 3 s of wall time, it fails the
     * test.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /**
     * single() throws when there is no F or more than one, so every lookup also asserts that
     * exactly one such page is attached.
     */
    private inline fun <reified F : Fragment> FragmentManager.page(): F = fragments.filterIsInstance<F>().single()

    /**
     * Writes a one-byte file under the cache directory, overwriting any earlier one of the same
     * name, and returns its file URI. Inserted models therefore point at a file that exists.
     */
    private fun pickedImage(name: String) =
        Uri.fromFile(File(app.cacheDir, name).apply { writeBytes(byteArrayOf(1)) }).toString()

    /** The "Birthday" category with one template in the stand-in store (kept for the process), its grid shown. */
    private fun birthdayGrid(): TemplateFragment {
        // The none and isEmpty checks make the seeding idempotent. toList drains each insert flow,
        // so the inserts have finished before the block returns.
        runBlocking {
            val remote = RemoteDBImpl()
            if (remote.fetchTemplateCategories().single().none { it.label == "Birthday" })
                remote.insertTemplateCategory(TemplateCategoryModel(label = "Birthday", template = pickedImage("c.png"))).toList()
            // Fetched again after a possible insert to get the category's documentId, which the
            // template lookup and insert need.
            val category = remote.fetchTemplateCategories().single().single { it.label == "Birthday" }
            if (remote.fetchTemplates(category.documentId).single().isEmpty())
                remote.insertTemplate(TemplateModel(templateImg = pickedImage("t.png")), category).toList()
        }
        var grid: TemplateFragment? = null
        // Searches the child pages of TemplateCategoryFragment for one that has a view and exactly
        // one item. It then also requires a bound view holder at position 0, so callers can click
        // that row at once.
        waitFor {
            grid = activity.supportFragmentManager.page<TemplateCategoryFragment>().childFragmentManager.fragments
                .filterIsInstance<TemplateFragment>().firstOrNull { it.view != null && it.adapter.itemCount == 1 }
            grid?.binding?.recyclerSticker?.findViewHolderForAdapterPosition(0) != null
        }
        // Non-null here, because waitFor only returns once grid was found with a bound first row.
        return grid!!
    }

    @Test
    fun templatesTabListsTheStoredCategoryAndItsTemplates() {
        birthdayGrid()
        // The Birthday category must be the first tab, at index 0.
        val tabs = activity.supportFragmentManager.page<TemplateCategoryFragment>().requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals("Birthday", tabs.getTabAt(0)!!.text)
    }

    @Test
    fun templatesTabKeepsOneTabACategoryWhenItsViewIsRebuiltAndComesBackAfterARecreation() {
        birthdayGrid()
        // The number of stored categories is the expected tab count after the view is rebuilt.
        val categories = runBlocking { RemoteDBImpl().fetchTemplateCategories().single().size }
        val screens = activity.supportFragmentManager
        val templates = screens.page<TemplateCategoryFragment>()
        // Detaching and reattaching destroys and recreates only the fragment's view while the
        // fragment instance survives, so its view setup runs a second time. commitNow applies each
        // step synchronously.
        screens.beginTransaction().detach(templates).commitNow()
        screens.beginTransaction().attach(templates).commitNow()
        val tabs = templates.requireView().findViewById<TabLayout>(R.id.tabLayout)
        waitFor { tabs.tabCount > 0 }
        // Extra idling after the first tabs appear gives a second delivery of categories time to
        // add tabs, so duplicates would show up in the count.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
        assertEquals(categories, tabs.tabCount)
        // After the activity is rebuilt, birthdayGrid reads the new activity through the getter
        // and must find the grid again.
        controller.recreate()
        birthdayGrid()
    }

    @Test
    fun heartAddsTheTemplateToFavouritesAndTakesItOutAgain() {
        // The heart button on the first template row. The same button is clicked twice below: the
        // first click adds the favourite (count 1), the second removes it (count 0).
        val heart = birthdayGrid().binding.recyclerSticker.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_fvrt)
        val favourites = activity.supportFragmentManager.page<FavouriteFragment>()
        heart.performClick()
        waitFor { favourites.adapter.itemCount == 1 }
        assertEquals("Added To Favourite Successfully.", ShadowToast.getTextOfLatestToast())
        heart.performClick()
        waitFor { favourites.adapter.itemCount == 0 }
    }

    @Test
    fun draftShowsUnderDraftsNotCompletedAndTheSheetDuplicatesDeletesAndEdits() {
        // Rows are saved through the repository held by the activity's AppViewModel.
        val repo = ViewModelProvider(activity)[AppViewModel::class.java].repo
        runBlocking(Dispatchers.IO) {
            // No status is given, so d1 keeps the model's default status. The test expects it
            // under drafts, while c1 is COMPLETED.
            repo.saveTemplateLocal(TemplateModel(documentId = "d1")).toList()
            repo.saveTemplateLocal(TemplateModel(documentId = "c1", status = TemplateStatus.COMPLETED)).toList()
        }
        var drafts: DraftFragment? = null
        // Only pages with a view are considered. It waits until drafts and completed each hold
        // exactly one row, showing the two saves were split by status.
        waitFor {
            val pages = activity.supportFragmentManager.page<MyWorkFragment>().childFragmentManager.fragments.filter { it.view != null }
            drafts = pages.filterIsInstance<DraftFragment>().firstOrNull()
            drafts?.adapter?.itemCount == 1 && pages.filterIsInstance<CompletedFragment>().firstOrNull()?.adapter?.itemCount == 1
        }
        // Every action reopens the sheet: it clicks the first draft row, waits for
        // EditTemplateSheet to have a view, then clicks the given button.
        fun sheet(button: Int) {
            waitFor { drafts!!.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
            drafts!!.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            waitFor { activity.supportFragmentManager.fragments.any { it is EditTemplateSheet && it.view != null } }
            activity.supportFragmentManager.page<EditTemplateSheet>().requireView().findViewById<View>(button).performClick()
        }
        // Duplicating raises the drafts to 2 and deleting brings them back to 1, so edit then acts
        // on the one remaining draft.
        sheet(R.id.duplicate_btn)
        waitFor { drafts!!.adapter.itemCount == 2 }
        sheet(R.id.delete_btn)
        waitFor { drafts!!.adapter.itemCount == 1 }
        sheet(R.id.edit_btn)
        // nextStartedActivity removes the intent from the shadow's queue as it reads it.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ArtBoardActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("load_template", false))
        // Equality rather than identity: the editor gets a model equal to the draft list's first
        // item.
        assertEquals(drafts!!.adapter.currentList[0], ViewModelProvider(activity)[SharedViewModel::class.java].templateModel)
    }

    @Test
    fun settingsSendShareRateAndFeedbackAndOpenThePrivacyPolicy() {
        var settings: SettingFragment? = null
        // Polls the activity's fragments until a SettingFragment exists and has a view.
        waitFor { settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().firstOrNull(); settings?.view != null }
        // Each tap consumes exactly one started intent, so every assertion reads the intent its
        // own button started.
        fun tap(id: Int): Intent {
            settings!!.requireView().findViewById<View>(id).performClick()
            return shadowOf(activity).nextStartedActivity
        }
        // Share and feedback are read from EXTRA_INTENT, where a chooser intent carries its
        // target. The typed getParcelableExtra overload needs API 33 or later.
        fun Intent.inner() = getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, tap(R.id.btn_share).inner().action)
        // Rate starts its intent directly, with a market: URI.
        assertEquals("market", tap(R.id.btn_rate).data!!.scheme)
        assertEquals(Intent.ACTION_SENDTO, tap(R.id.btn_feed).inner().action)
        // Privacy starts no activity. It shows a DialogFragment tagged DialogPrivacy in the
        // settings fragment's child manager, and the test waits until that dialog is showing.
        settings!!.requireView().findViewById<View>(R.id.btn_privacy).performClick()
        waitFor { (settings!!.childFragmentManager.findFragmentByTag("DialogPrivacy") as DialogFragment?)?.dialog?.isShowing == true }
    }

    @Test
    fun drawerButtonOpensTheDrawerWhoseAdminItemStartsAdminActivity() {
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        activity.findViewById<View>(R.id.drawer_btn).performClick()
        // computeScroll advances the drawer's settle animation while the looper idles, so
        // isDrawerOpen can become true.
        waitFor { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }
        // Runs the item's action as if it were selected, which reaches the NavigationView's item
        // listener.
        activity.findViewById<NavigationView>(R.id.navigationViewMain).menu.performIdentifierAction(R.id.admin_item, 0)
        assertEquals(
            "com.cytaren.invitation.maker.birthday.card.photoeditor.textart.admin.AdminActivity",
            shadowOf(activity).nextStartedActivity.component!!.className
        )
    }

    @Test
    fun withoutNetworkTheToastShowsAtStartAndWhenTheNetworkIsLost() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Done before the first read of activity, so the start-up connectivity check already sees
        // no active network.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // This first read creates and sets up the activity through the lazy controller.
        activity
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
        // Both toasts carry the same text, so the count is what tells the lost-network toast apart
        // from the start-up one.
        val shown = ShadowToast.shownToastCount()
        // Simulates a lost network by calling onLost on every registered callback with a new
        // network of id 1.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        waitFor { ShadowToast.shownToastCount() == shown + 1 }
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
    }
}
