// Stand-in for Island Time (io.islandtime, not served here): the days of the week.
package io.islandtime

import io.islandtime.calendar.WeekSettings
import io.islandtime.measures.Days

enum class DayOfWeek {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY;

    /** 1 for the first day of the week in [settings] through 7 for the last. */
    fun number(settings: WeekSettings): Int =
        Math.floorMod(ordinal - (settings.fields.firstDayOfWeek.value - 1), 7) + 1

    operator fun plus(days: Days): DayOfWeek = values()[Math.floorMod(ordinal + days.value, 7L).toInt()]
}
