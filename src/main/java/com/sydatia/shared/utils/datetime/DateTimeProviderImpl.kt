/*
 * Implements DateTimeProvider on the system clock and the system default week settings. Datetime
 * ranges are compared by UTC epoch seconds and date ranges by calendar date, and both are
 * inclusive at each end. checkStartTime and checkEndTime keep the hour and minute of the UTC
 * input. They rebuild its date from the model's date or move it forward a day for placeholder
 * display text.
 */
package com.sydatia.shared.utils.datetime

import com.sydatia.shared.data.api.schedule.model.DateInfoApiModel

import io.islandtime.Date
import io.islandtime.DateTime
import io.islandtime.Month
import io.islandtime.Time
import io.islandtime.calendar.WeekSettings
import io.islandtime.clock.now
import io.islandtime.endOfWeek
import io.islandtime.format.TextStyle
import io.islandtime.locale.defaultLocale
import io.islandtime.measures.Days
import io.islandtime.startOfWeek
import io.islandtime.weekBasedYear
import io.islandtime.weekOfWeekBasedYear

class DateTimeProviderImpl : DateTimeProvider {

    override fun now(): DateTime = DateTime.now()

    override fun isCurrentlyInRange(start: DateTime, end: DateTime): Boolean {
        val startEpoch = start.toEpoch()
        val endEpoch = end.toEpoch()
        val currentEpoch = now().toEpoch()
        return currentEpoch in startEpoch..endEpoch
    }

    override fun isCurrentlyInRange(start: Date, end: Date): Boolean =
        (start..end).contains(now().date)

    override fun atStartOfWeek(date: Date): Date =
        date.startOfWeek(WeekSettings.systemDefault())

    override fun atEndOfWeek(date: Date): Date =
        date.endOfWeek(WeekSettings.systemDefault())

    /**
     * The week-based year and the week number are joined as decimal text, so week 5 of 2024 gives
     * 20245 and week 15 gives 202415.
     */
    override fun getYearWeekNumber(date: Date): Int =
        "${date.weekBasedYear(WeekSettings.systemDefault())}${date.weekOfWeekBasedYear(WeekSettings.systemDefault())}".toInt()

    override fun getAllMonthLabels(monthStyle: TextStyle): List<String> =
        Month.values().map { month -> month.displayName(monthStyle, defaultLocale()) }

    override fun getDayOfWeekNumber(date: Date): Int =
        date.dayOfWeek.number(WeekSettings.systemDefault())

    override fun checkStartTime(
        utcStartDateTime: DateTime,
        displayTime: String,
        model: DateInfoApiModel?
    ): DateTime {
        var startTime = utcStartDateTime.date
        val displayStartTime = Time((utcStartDateTime.time.hour), (utcStartDateTime.time.minute))
        // With a model, only a tbd or isAllDay entry takes model.startDate, and no day is added.
        // Without a model, "All Day", "TBD", "TBA" or an empty display text moves the date forward
        // one day.
        if (model != null) {
            when {
                model.tbd -> {
                    if (model.startDate != null) {
                        startTime = model.startDate
                    }
                }

                model.isAllDay -> {
                    if (model.startDate != null) {
                        startTime = model.startDate
                    }
                }
            }
        } else {
            if (displayTime == "All Day" || displayTime == "TBD" || displayTime == "TBA" || displayTime == "") {
                startTime = startTime.plus(Days(1))
            }
        }
        // Only the hour and minute of the input are copied, so its seconds and smaller units are
        // dropped.
        return DateTime(
            year = startTime.year,
            month = startTime.month.number,
            dayOfMonth = startTime.dayOfMonth,
            hour = displayStartTime.hour,
            minute = displayStartTime.minute
        )
    }

    override fun checkEndTime(
        utcEndDateTime: DateTime,
        displayTime: String,
        model: DateInfoApiModel?
    ): DateTime {
        var endTime = utcEndDateTime.date
        val displayEndTime = Time((utcEndDateTime.time.hour), (utcEndDateTime.time.minute))
        // Unlike the start date, any non-null endDate replaces the date regardless of the tbd or
        // isAllDay flags.
        if (model != null) {
            if (model.endDate != null) {
                endTime = model.endDate
            }
        } else {
            if (displayTime == "All Day" || displayTime == "TBD" || displayTime == "TBA" || displayTime == "") {
                endTime = endTime.plus(Days(1))
            }
        }
        return DateTime(
            year = endTime.year,
            month = endTime.month.number,
            dayOfMonth = endTime.dayOfMonth,
            hour = displayEndTime.hour,
            minute = displayEndTime.minute
        )
    }
}
