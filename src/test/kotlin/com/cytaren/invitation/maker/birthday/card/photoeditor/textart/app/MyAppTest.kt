/*
 * Checks that Robolectric starts the manifest's application class as MyApp, that its Hilt
 * generated component is available, and that MyApp.instance is that same object.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.app

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyAppTest {
    @Test
    fun startsFromTheManifestWithItsHiltComponent() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is MyApp)
        assertNotNull((app as MyApp).generatedComponent())
        // assertSame, not assertEquals, so the static instance must be this exact application
        // object.
        assertSame(app, MyApp.instance)
    }
}
