/*
 * Checks the Hilt wiring under Robolectric with HiltTestApplication. ViewModelHostActivity is a
 * Hilt entry point whose two view models come from by viewModels(), and the tests compare what
 * they hold with the Repository injected into this test class. hiltRule.inject() must run before
 * repo is read, since the lateinit field is only filled by that call. The repository tests collect
 * save flows fully and take the first SUCCESS emission of each fetch, skipping any earlier ones.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.FavouriteModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Repository
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Status
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.testing.HiltAndroidRule
import dagger.hilt.android.testing.HiltAndroidTest
import dagger.hilt.android.testing.HiltTestApplication
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** No screen of the app builds yet, so a small entry point stands in for one. */
@AndroidEntryPoint(ComponentActivity::class)
class ViewModelHostActivity : Hilt_ViewModelHostActivity() {
    /**
     * Both are resolved lazily on first access, using the activity's default view model factory.
     */
    val appViewModel: AppViewModel by viewModels()
    val sharedViewModel: SharedViewModel by viewModels()
}

@HiltAndroidTest
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class HiltWiringTest {
    @get:Rule
    val hiltRule = HiltAndroidRule(this)

    @Inject
    lateinit var repo: Repository

    /**
     * Each call builds and sets up a new activity instance.
     */
    private fun screen() = Robolectric.buildActivity(ViewModelHostActivity::class.java).setup().get()

    @Test
    fun entryPointActivityGetsAppViewModelWithTheSingletonRepository() {
        hiltRule.inject()
        // An identity check: the view model must hold the very Repository instance injected into
        // the test.
        assertSame(repo, screen().appViewModel.repo)
    }

    @Test
    fun editorSeesWhatAListScreenChose() {
        val template = TemplateModel(documentId = "chosen")
        screen().sharedViewModel.apply {
            templateModel = template
            setFromAdmin(true)
        }
        // A second, separate activity. The assertions only pass if SharedViewModel state outlives
        // a single activity instance.
        val editor = screen().sharedViewModel
        assertSame(template, editor.templateModel)
        assertTrue(editor.fromAdmin)
    }

    @Test
    fun savedTemplateComesBackFromFetchData() = runBlocking(Dispatchers.IO) {
        hiltRule.inject()
        val saved = repo.saveTemplateLocal(TemplateModel(documentId = "d1", templateJson = listOf("{\"a\":1}"))).toList()
        // A save emits exactly LOADING and then SUCCESS.
        assertEquals(listOf(Status.LOADING, Status.SUCCESS), saved.map { it.status })
        val stored = repo.fetchData().first { it.status == Status.SUCCESS }.data!!.single()
        assertEquals("d1", stored.documentId)
        assertEquals(listOf("{\"a\":1}"), stored.templateJson)
        // The model was built without an id, so a positive id shows the store assigned one.
        assertTrue(stored.id > 0)
    }

    @Test
    fun removedFavouriteLeavesTheListAndTheDraftStays() = runBlocking(Dispatchers.IO) {
        hiltRule.inject()
        repo.saveTemplateLocal(TemplateModel(documentId = "f1")).toList()
        repo.saveFavouriteTemplate(FavouriteModel(documentId = "f1")).toList()
        suspend fun favourites() = repo.fetchFavourite().first { it.status == Status.SUCCESS }.data!!.map { it.documentId }
        assertEquals(listOf("f1"), favourites())
        // The heart on a template builds a fresh copy (id 0): the row goes by documentId.
        repo.delete(FavouriteModel(documentId = "f1"))
        assertEquals(emptyList<String>(), favourites())
        // The draft row with the same documentId is still there, so deleting the favourite leaves
        // drafts alone.
        assertEquals("f1", repo.fetchData().first { it.status == Status.SUCCESS }.data!!.single().documentId)
    }
}
