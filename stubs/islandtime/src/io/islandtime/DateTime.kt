// Stand-in for Island Time (io.islandtime, not served here): a date and time of day over java.time.LocalDateTime.
package io.islandtime

import io.islandtime.measures.Days
import java.time.LocalDateTime

class DateTime internal constructor(internal val local: LocalDateTime) : Comparable<DateTime> {

    constructor(year: Int, month: Int, dayOfMonth: Int, hour: Int, minute: Int) :
        this(LocalDateTime.of(year, month, dayOfMonth, hour, minute))

    val date: Date get() = Date(local.toLocalDate())

    val time: Time get() = Time(local.toLocalTime())

    fun copy(year: Int = local.year, month: Month = date.month, dayOfMonth: Int = local.dayOfMonth): DateTime =
        DateTime(local.withDayOfMonth(1).withYear(year).withMonth(month.number).withDayOfMonth(dayOfMonth))

    operator fun minus(days: Days): DateTime = DateTime(local.minusDays(days.value))

    /** Seconds since 1970-01-01T00:00Z when this wall-clock time is read at [offset]. */
    fun secondOfUnixEpochAt(offset: UtcOffset): Long = local.toEpochSecond(offset.offset)

    override fun compareTo(other: DateTime): Int = local.compareTo(other.local)

    override fun equals(other: Any?): Boolean = other is DateTime && other.local == local

    override fun hashCode(): Int = local.hashCode()

    /** ISO-8601 form, e.g. 2024-05-06T19:30. */
    override fun toString(): String = local.toString()

    companion object
}

/** The same wall-clock time in [zone]; a time in a daylight-saving gap moves forward. */
fun DateTime.at(zone: TimeZone): ZonedDateTime = ZonedDateTime(this, zone)

fun DateTime.toYearMonth(): YearMonth = YearMonth(java.time.YearMonth.from(local))
