/*
 * Helpers shared by the admin screen tests under Robolectric. They write small PNG files into the
 * app cache to act as gallery picks. They poll the main looper until a condition holds, fire a
 * SwipeRefreshLayout's refresh listener directly, map a download URL from the remote store back to
 * its file under filesDir/storage, and empty the three category collections. All of them need the
 * Robolectric application context, so they only work inside a Robolectric-run test.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.admin

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database.RemoteDBImpl
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

private val app get() = ApplicationProvider.getApplicationContext<Application>()

/** A PNG the test makes, as a gallery pick would hand it over. */
internal fun pickedImage(name: String, colour: Int): Uri {
    // The file name comes from the caller, so two calls with the same name overwrite the same
    // cache file.
    val file = File(app.cacheDir, name)
    file.outputStream().use {
        // A 4 by 4 bitmap filled with one colour; each pick gets its own colour so the upload test
        // can tell the files apart by their bytes.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }
    return Uri.fromFile(file)
}

/**
 * Polls up to 500 times with 10 ms sleeps, so it gives up after roughly five seconds plus looper
 * work. Each round first drains the main looper, so posted callbacks run before check is asked.
 */
internal fun waitFor(what: String, check: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (check()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out waiting for $what")
}

internal fun pullToRefresh(layout: SwipeRefreshLayout) {
    // Reads the private mListener field by reflection and calls onRefresh exactly as a swipe
    // would, without simulating touches; a null listener fails the cast.
    val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** Stored image file of a download URL the stand-in storage gave. */
internal fun stored(url: String) = File(Uri.parse(url).path!!).also {
    // A URL whose file lies outside filesDir/storage fails the test instead of being read.
    assertTrue(it.path.startsWith(File(app.filesDir, "storage").path))
}

/** Takes the stored categories out of the stand-in remote store, which lives as long as the test JVM. */
internal fun clearRemoteCategories(): Unit = runBlocking {
    // Each fetch is read with single(), so the flow must emit exactly one list. Every category in
    // it is then deleted by its documentId from the matching collection.
    val remote = RemoteDBImpl()
    val store = FirebaseFirestore.getInstance()
    remote.fetchTemplateCategories().single().forEach { store.collection("Templates").document(it.documentId).delete() }
    remote.fetchBackgroundsCategories().single().forEach { store.collection("Backgrounds").document(it.documentId).delete() }
    remote.fetchStickersCategories().single().forEach { store.collection("Stickers").document(it.documentId).delete() }
}
