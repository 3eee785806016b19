/*
 * Checks TimeFormatter: clock text drops the fraction (125.9 s gives 02:05), hours grow past two
 * digits, and spoken durations leave out a zero seconds part.
 */
package com.jwplayer.ui.util

import com.longtailvideo.jwplayer.resources.localization.Localization
import org.junit.Assert.assertEquals
import org.junit.Test

class TimeFormatterTest {
    @Test
    fun secondsAndSpokenDurations() {
        val words = Localization("hour", "hours", "minute", "minutes", "second", "seconds")

        assertEquals("02:05", TimeFormatter.formatSeconds(125.9))
        assertEquals("100:00:00", TimeFormatter.formatSeconds(360000.0))
        assertEquals(" 1 hour  2 minutes  dur", TimeFormatter.formatDuration(3720, "dur", words))
    }
}
