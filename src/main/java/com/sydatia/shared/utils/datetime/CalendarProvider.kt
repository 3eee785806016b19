/*
 * Derives schedule calendar ranges and labels from the current date of the injected
 * DateTimeProvider. The window runs from the start of the month four years back to the end of the
 * month two years ahead. Month and week ranges are both produced by stepping through that window.
 */
package com.sydatia.shared.utils.datetime

import io.islandtime.Date
import io.islandtime.DayOfWeek
import io.islandtime.endOfMonth
import io.islandtime.format.TextStyle
import io.islandtime.locale.defaultLocale
import io.islandtime.measures.Days
import io.islandtime.measures.Months
import io.islandtime.measures.Years
import io.islandtime.ranges.DateDayProgression
import io.islandtime.ranges.DateMonthProgression
import io.islandtime.ranges.DateRange
import io.islandtime.startOfMonth

class CalendarProvider(
    @JvmField val dateTimeProvider: DateTimeProvider,
) {

    /**
     * Steps one month at a time from the window start and widens each step to its whole month.
     * Every range therefore runs from day 1 to that month's last day.
     */
    fun getScheduleMonthRanges(): List<DateRange> {
        val dateRanges: List<DateRange> = DateMonthProgression.fromClosedRange(
            getScheduleCalendarStartDate(),
            getScheduleCalendarEndDate(),
            Months(1)
        )
            .map { date ->
                DateRange(date.startOfMonth, date.endOfMonth)
            }
        return dateRanges
    }

    fun getScheduleWeekRanges(
        startDate: Date? = null,
        endDate: Date? = null,
    ): List<DateRange> {
        // Only the start is snapped to the provider's start of week. Each range spans seven days
        // from its first day, so the last range may end after endDate.
        val dateRanges: List<DateRange> = DateDayProgression.fromClosedRange(
            dateTimeProvider.atStartOfWeek(startDate ?: getScheduleCalendarStartDate()),
            endDate ?: getScheduleCalendarEndDate(),
            Days(7)
        )
            .map { startWeekDay ->
                startWeekDay..startWeekDay.plus(Days(6))
            }
        return dateRanges
    }

    fun getWeekdayLabels(): List<String> {
        val startDayOfWeek = dateTimeProvider.atStartOfWeek(dateTimeProvider.now().date)
        val weekday = startDayOfWeek.dayOfWeek
        val days: MutableList<String> = mutableListOf()
        // The list begins at the locale's first weekday and uses the first letter of each enum
        // name, so a Monday start gives M, T, W, T, F, S, S.
        days.add(weekday.getFirstLetter())
        (1..6).forEach {
            days.add(weekday.plus(Days(it)).getFirstLetter())
        }
        return days
    }

    fun getMonthName(date: Date, style: TextStyle = TextStyle.SHORT): String =
        date.month.displayName(style, defaultLocale())

    fun getMonthYearLabel(date: Date, style: TextStyle = TextStyle.SHORT): String =
        "${date.month.displayName(style, defaultLocale())} ${date.year}"

    fun getCurrentDayOfWeek(): DayOfWeek = dateTimeProvider.now().date.dayOfWeek

    fun getDateId(date: Date): String =
        "${date.year}.${date.month.number}.${date.dayOfMonth}"

    /**
     * Sets the start date of the month calendar list, moving back 4 years
     */
    fun getScheduleCalendarStartDate(): Date = dateTimeProvider.now().date.startOfMonth - Years(4)

    /**
     * Sets the end date of the month calendar list, moving forward 2 years
     */
    fun getScheduleCalendarEndDate(): Date = dateTimeProvider.now().date.endOfMonth + Years(2)
}
