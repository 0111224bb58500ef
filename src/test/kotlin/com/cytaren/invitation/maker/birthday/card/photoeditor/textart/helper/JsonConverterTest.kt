/*
 * Checks that JsonConverter's list-to-text and text-to-list pair round-trips strings with embedded
 * quotes, an empty string and non-ASCII letters, and that an empty list comes back as an empty
 * list.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.helper

import org.junit.Assert.assertEquals
import org.junit.Test

class JsonConverterTest {
    @Test
    fun listColumnRoundTripsThroughItsJsonText() {
        val converter = JsonConverter()
        val list = listOf("a \"quoted\" word", "", "ünïcode")
        val text = converter.toString(list)
        assertEquals(list, converter.fromString(text))
        assertEquals(emptyList<String>(), converter.fromString(converter.toString(emptyList())))
    }
}
