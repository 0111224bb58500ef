/*
 * Launches the app from its launcher intent and checks the main screen's four bottom navigation
 * tabs and four pager pages. A custom runner switches Robolectric to native graphics when the
 * native runtime library for the current OS and architecture is on the classpath. Only in that
 * mode does the test draw the decor view into a bitmap and write it out as a PNG.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.app.MyApp
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.util.Properties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry

/** The start command: `mvn -B -o test -Dtest=AppStartTest`; the first screen lands in target/app-start.png. */
@RunWith(AppStartTest.Runner::class)
class AppStartTest {
    /** Native graphics (real pixels) where Robolectric's native runtime has a library for this machine. */
    class Runner(c: Class<*>) : RobolectricTestRunner(c, defaultInjector().bind(Properties::class.java, Properties(System.getProperties()).apply {
        /**
         * Maps os.name to the directory name used in the resource path: mac, windows, or linux for
         * anything else.
         */
        val os = System.getProperty("os.name").lowercase().let { if (it.startsWith("mac")) "mac" else if (it.startsWith("win")) "windows" else "linux" }
        /**
         * Any architecture other than amd64 or x86_64 is treated as aarch64.
         */
        val arch = if (System.getProperty("os.arch") in listOf("amd64", "x86_64")) "x86_64" else "aarch64"
        /**
         * Library file name per OS; Linux and any unrecognised OS use the .so name.
         */
        val lib = mapOf("mac" to "librobolectric-nativeruntime.dylib", "windows" to "robolectric-nativeruntime.dll")[os] ?: "librobolectric-nativeruntime.so"
        /**
         * The property is set on a copy layered over the system properties and handed to this
         * runner, so the JVM's own properties stay unchanged.
         */
        if (AppStartTest::class.java.classLoader.getResource("native/$os/$arch/$lib") != null) setProperty("robolectric.graphicsMode", "NATIVE")
    }).build())

    @Test
    fun launcherIntentShowsMainActivityWithItsFourTabs() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is MyApp)
        // getLaunchIntentForPackage resolves the launcher activity from the manifest, so this
        // checks the manifest entry rather than naming MainActivity; the !! fails the test if
        // there is none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<Activity>(launch).onActivity { activity ->
            assertTrue(activity is MainActivity)
            val menu = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
            assertEquals(listOf("Templates", "Favourite", "My Work", "Settings"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
            assertEquals(4, activity.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)
            // Reads the graphics mode the runner chose for this test.
            if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE) {
                val root = activity.window.decorView
                // The bitmap takes the decor view's laid-out size, and the PNG path is relative to
                // the working directory.
                val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(shot))
                File("target/app-start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
    }
}
