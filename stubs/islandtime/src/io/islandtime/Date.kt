// Stand-in for Island Time (io.islandtime, not served here): a calendar date over java.time.LocalDate.
package io.islandtime

import io.islandtime.calendar.WeekSettings
import io.islandtime.measures.Days
import io.islandtime.measures.Years
import io.islandtime.ranges.DateRange
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

class Date internal constructor(internal val local: LocalDate) : Comparable<Date> {

    /**
     * An invalid date throws java.time.DateTimeException here, whereas Island Time throws its own
     * io.islandtime.DateTimeException.
     */
    constructor(year: Int, monthNumber: Int, dayOfMonth: Int) : this(LocalDate.of(year, monthNumber, dayOfMonth))

    val year: Int get() = local.year

    val month: Month get() = Month.values()[local.monthValue - 1]

    val dayOfMonth: Int get() = local.dayOfMonth

    val dayOfWeek: DayOfWeek get() = DayOfWeek.values()[local.dayOfWeek.value - 1]

    operator fun plus(days: Days): Date = Date(local.plusDays(days.value))

    operator fun plus(years: Years): Date = Date(local.plusYears(years.value))

    operator fun minus(years: Years): Date = Date(local.minusYears(years.value))

    operator fun rangeTo(other: Date): DateRange = DateRange(this, other)

    override fun compareTo(other: Date): Int = local.compareTo(other.local)

    override fun equals(other: Any?): Boolean = other is Date && other.local == local

    override fun hashCode(): Int = local.hashCode()

    /** ISO-8601 form, e.g. 2024-05-06. */
    override fun toString(): String = local.toString()

    companion object
}

val Date.startOfMonth: Date get() = Date(local.withDayOfMonth(1))

val Date.endOfMonth: Date get() = Date(local.with(TemporalAdjusters.lastDayOfMonth()))

val Date.startOfDay: DateTime get() = DateTime(local.atStartOfDay())

fun Date.startOfWeek(settings: WeekSettings): Date =
    Date(local.with(TemporalAdjusters.previousOrSame(settings.fields.firstDayOfWeek)))

fun Date.endOfWeek(settings: WeekSettings): Date = Date(startOfWeek(settings).local.plusDays(6))

fun Date.weekOfWeekBasedYear(settings: WeekSettings): Int = local.get(settings.fields.weekOfWeekBasedYear())

fun Date.weekBasedYear(settings: WeekSettings): Int = local.get(settings.fields.weekBasedYear())

fun Date.toYearMonth(): YearMonth = YearMonth(java.time.YearMonth.from(local))
