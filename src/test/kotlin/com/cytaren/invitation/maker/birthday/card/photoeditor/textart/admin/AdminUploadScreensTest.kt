/*
 * Drives the admin BackgroundsActivity and StickersActivity end to end. Two categories are
 * inserted into the remote store, the activity is built and the later category's page is shown.
 * The upload button launches a pick wrapping ACTION_GET_CONTENT, and a result with two clip items
 * is fed back. The page is then refreshed until its fragment lists two items, their stored bytes
 * are compared with the picked files, and the other category must have received nothing.
 * uploadsTwoImages holds the shared steps; the two tests differ only in the models, the activity
 * and how labels and item images are read.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.admin

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database.RemoteDBImpl
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BgCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments.BgFragment
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments.StickersFragment
import java.io.File
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdminUploadScreensTest {
    /**
     * Runs after every test, so each test starts with only its own Flowers and Stars categories.
     */
    @After
    fun clearStore() = clearRemoteCategories()

    /**
     * With categories Flowers and Stars in the store, picks two images on the later one's page and
     * pulls that page to refresh; gives the other page's position.
     */
    private fun <T> uploadsTwoImages(activity: AppCompatActivity, labels: () -> List<String>, shown: (Fragment) -> List<T>, image: (T) -> String): Int {
        // Categories load asynchronously, so the indexes below are only taken once both labels are
        // in the activity's list.
        waitFor("the categories") { labels().containsAll(listOf("Flowers", "Stars")) }
        // Sorting makes page the larger index whatever order the store returns. For example,
        // labels [Stars, Flowers] give indexes [1, 0], which sort to other 0 and page 1.
        val (other, page) = listOf("Flowers", "Stars").map { labels().indexOf(it) }.sorted()
        activity.requireViewById<ViewPager2>(R.id.viewPagerBg).setCurrentItem(page, false)
        // Waits until the title shows the chosen page's label, so the upload goes to the category
        // whose page is shown.
        waitFor("the page") { activity.requireViewById<TextView>(R.id.title_txt).text == labels()[page] }
        activity.requireViewById<View>(R.id.upload_btn).performClick()
        // The started intent wraps the real pick in EXTRA_INTENT, as a chooser does, so the
        // assertion reads the inner intent's action.
        val pick = shadowOf(activity).peekNextStartedActivityForResult().intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        val picked = listOf(pickedImage("${activity.localClassName}-1.png", 0xFFCC3333.toInt()), pickedImage("${activity.localClassName}-2.png", 0xFF33CC33.toInt()))
        // One ClipData carrying both URIs is how a multi-select pick returns several images.
        val clip = ClipData.newRawUri("", picked[0]).apply { addItem(ClipData.Item(picked[1])) }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().apply { clipData = clip })

        // ViewPager2's FragmentStateAdapter tags each page fragment "f" followed by its item id,
        // which by default is the position.
        val fragment = activity.supportFragmentManager.findFragmentByTag("f$page")!!
        // The pull to refresh is repeated every round because the uploads finish in the
        // background, and one refresh may run before both are stored.
        waitFor("the uploads") {
            pullToRefresh(fragment.requireView().requireViewById(R.id.swipeRefreshLayout))
            shadowOf(Looper.getMainLooper()).idle()
            shown(fragment).size == 2
        }
        // Sets of byte lists ignore order, so the two uploads may be listed either way round. Byte
        // equality shows the stored files hold exactly the picked images.
        assertEquals(picked.map { File(it.path!!).readBytes().toList() }.toSet(),
            shown(fragment).map { stored(image(it)).readBytes().toList() }.toSet())
        // Returned so the caller can check that the other category has no items.
        return other
    }

    /**
     * Every category shares this one cache file; each call rewrites it with the same content.
     */
    private fun categoryImage() = pickedImage("category.png", 0xFF00AA00.toInt()).toString()

    @Test
    fun backgroundsScreenStoresPickedImagesInTheShownCategory() = runBlocking {
        // toList collects each insert flow to completion, so both categories are stored before the
        // activity starts loading.
        listOf("Flowers", "Stars").forEach { RemoteDBImpl().insertBackgroundCategory(BgCategoryModel(label = it, bg = categoryImage())).toList() }
        val activity = Robolectric.buildActivity(BackgroundsActivity::class.java).setup().get()
        val other = uploadsTwoImages(activity, { activity.bgCategoriesList.map { it.label } }, { (it as BgFragment).adapter.currentList }) { it.bg!! }
        // An empty list for the other category shows the uploads went only to the shown page's
        // category.
        assertEquals(0, RemoteDBImpl().fetchBackgrounds(activity.bgCategoriesList[other].documentId).single().size)
    }

    @Test
    fun stickersScreenStoresPickedImagesInTheShownCategory() = runBlocking {
        listOf("Flowers", "Stars").forEach { RemoteDBImpl().insertStickersCategory(StickersCategoryModel(label = it, bg = categoryImage())).toList() }
        val activity = Robolectric.buildActivity(StickersActivity::class.java).setup().get()
        val other = uploadsTwoImages(activity, { activity.stickersCategoriesList.map { it.label } }, { (it as StickersFragment).adapter.currentList }) { it.bg!! }
        assertEquals(0, RemoteDBImpl().fetchStickers(activity.stickersCategoriesList[other].documentId).single().size)
    }
}
