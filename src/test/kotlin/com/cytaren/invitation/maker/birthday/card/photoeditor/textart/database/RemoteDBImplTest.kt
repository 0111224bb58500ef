/*
 * Exercises RemoteDBImpl against the remote store. Inserting a background category with a local
 * image stores the image and gives the category a document id, and an item inserted under that
 * category can then be fetched by that id. A second test inserts a template whose image file does
 * not exist and expects a single ERROR emission with a fixed message and no stored template.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BackgroundModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BgCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Status
import java.io.File
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteDBImplTest {
    /**
     * JUnit builds a new test object for each test method, so each test gets its own instance.
     */
    private val remote = RemoteDBImpl()

    /**
     * Writes three known bytes, so the stored copy can be checked byte for byte.
     */
    private fun pickedImage(name: String): String {
        val file = File(ApplicationProvider.getApplicationContext<Application>().cacheDir, name)
        file.writeBytes(byteArrayOf(1, 2, 3))
        return Uri.fromFile(file).toString()
    }

    @Test
    fun insertedCategoryAndItemComeBackFromTheFetches() = runBlocking {
        val added = remote.insertBackgroundCategory(BgCategoryModel(label = "Party", bg = pickedImage("party.png"))).toList()
        // The insert flow must emit exactly one status, SUCCESS, with nothing before it.
        assertEquals(listOf(Status.SUCCESS), added.map { it.status })
        // The list is searched by label because other categories may be present; single fails if
        // Party was stored twice.
        val category = remote.fetchBackgroundsCategories().single().single { it.label == "Party" }
        assertNotEquals("", category.documentId)
        // The category's bg now names the stored file, whose bytes must equal the picked ones.
        assertTrue(File(Uri.parse(category.bg).path!!).readBytes().contentEquals(byteArrayOf(1, 2, 3)))

        remote.insertBackground(BackgroundModel(bg = pickedImage("balloons.png")), category).toList()
        // Two single calls: the flow must emit one list, and that list must hold exactly the one
        // item.
        val item = remote.fetchBackgrounds(category.documentId).single().single()
        assertTrue(File(Uri.parse(item.bg).path!!).isFile)
    }

    @Test
    fun failedUploadGivesAnError() = runBlocking {
        val result = remote.insertTemplate(
            TemplateModel(templateImg = "file:///no/such/picture.png"),
            TemplateCategoryModel(documentId = "c1", label = "Birthday"),
        ).toList().single()
        assertEquals(Status.ERROR, result.status)
        assertEquals("Failed to upload template image", result.message)
        // The failed upload must leave no template under c1.
        assertEquals(emptyList<TemplateModel>(), remote.fetchTemplates("c1").single())
    }
}
