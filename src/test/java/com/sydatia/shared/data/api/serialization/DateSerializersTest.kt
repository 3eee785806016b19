/*
 * Checks the Date and DateTime serializers: several written forms of one day decode to the same
 * Date, and date-times convert to wall-clock time in the default zone.
 */
package com.sydatia.shared.data.api.serialization

import io.islandtime.Date
import java.util.TimeZone
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class DateSerializersTest {

    @Test
    fun datesInEachAcceptedFormReadAsTheSameDay() {
        val day = Date(2024, 5, 6)

        assertEquals(day, Json.decodeFromString(DateSerializer, "\"2024-05-06\""))
        assertEquals(day, Json.decodeFromString(DateSerializer, "\"05/06/2024\""))
        assertEquals(day, Json.decodeFromString(DateSerializer, "\"05/06/24\""))
        // Text in no accepted form must throw IllegalArgumentException rather than decode to some
        // date.
        assertThrows(IllegalArgumentException::class.java) {
            Json.decodeFromString(DateSerializer, "\"next tuesday\"")
        }
    }

    @Test
    fun dateTimesAreReadAsWallClockTimeInTheDeviceZone() {
        val zone = TimeZone.getDefault()
        // The default zone is set to New York so the result does not depend on the machine, and
        // the finally block restores the original for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            // Without an offset the value is UTC; with one it is that offset's time.
            assertEquals("2024-05-06T08:00", Json.decodeFromString(DateTimeSerializer, "\"2024-05-06T12:00:00\"").toString())
            // Worked example: 12:00 at -05:00 is 17:00 UTC, which on May 6 in New York (UTC-4 in
            // summer) reads 13:00.
            assertEquals("2024-05-06T13:00", Json.decodeFromString(DateTimeSerializer, "\"2024-05-06T12:00:00-05:00\"").toString())
            assertThrows(Exception::class.java) {
                Json.decodeFromString(DateTimeSerializer, "\"2024-05-06 noon\"")
            }
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
