// Stand-in for Island Time (io.islandtime, not served here): the months of the year.
package io.islandtime

import io.islandtime.format.TextStyle
import java.util.Locale

enum class Month {
    JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER;

    /** 1 for January through 12 for December. */
    val number: Int get() = ordinal + 1

    fun displayName(style: TextStyle, locale: Locale): String =
        java.time.Month.of(number).getDisplayName(style.javaStyle, locale)
}
