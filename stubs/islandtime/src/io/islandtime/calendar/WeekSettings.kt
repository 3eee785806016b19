// Stand-in for Island Time (io.islandtime, not served here): which day starts the week, over java.time.temporal.WeekFields.
package io.islandtime.calendar

import java.time.temporal.WeekFields
import java.util.Locale

class WeekSettings internal constructor(internal val fields: WeekFields) {

    override fun equals(other: Any?): Boolean = other is WeekSettings && other.fields == fields

    override fun hashCode(): Int = fields.hashCode()

    companion object {
        /** The week of the default locale, e.g. starting on Sunday in the United States. */
        fun systemDefault(): WeekSettings = WeekSettings(WeekFields.of(Locale.getDefault()))
    }
}
