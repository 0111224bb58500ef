/*
 * Checks that RectTypeConverter turns a Rect into text and back into an equal Rect, and that null
 * comes back as null. It runs under Robolectric because Rect is an Android class, and uses a plain
 * Application so the app's own application class is not started.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.helper

import android.graphics.Rect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RectTypeConverterTest {
    @Test
    fun aRectAndANullRectBothReadBackAsStored() {
        val rect = Rect(0, 0, 100, 50)
        assertEquals(rect, RectTypeConverter.fromString(RectTypeConverter.toString(rect)))
        assertNull(RectTypeConverter.fromString(RectTypeConverter.toString(null)))
    }
}
