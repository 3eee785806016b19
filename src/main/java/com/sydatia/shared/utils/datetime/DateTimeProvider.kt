/*
 * Puts the clock and the week-calendar rules behind one interface. CalendarProvider and
 * getTimeDelta take the current time, week boundaries and week numbers from it rather than reading
 * them directly.
 */
package com.sydatia.shared.utils.datetime

import com.sydatia.shared.data.api.schedule.model.DateInfoApiModel

import io.islandtime.Date
import io.islandtime.DateTime
import io.islandtime.format.TextStyle

interface DateTimeProvider {

    fun now(): DateTime

    fun isCurrentlyInRange(start: Date, end: Date): Boolean

    fun isCurrentlyInRange(start: DateTime, end: DateTime): Boolean

    fun atStartOfWeek(date: Date): Date

    fun atEndOfWeek(date: Date): Date

    fun getYearWeekNumber(date: Date): Int

    fun getAllMonthLabels(monthStyle: TextStyle = TextStyle.SHORT): List<String>

    fun getDayOfWeekNumber(date: Date): Int

    fun checkStartTime(
        utcStartDateTime: DateTime,
        displayTime: String,
        model: DateInfoApiModel? = null
    ): DateTime

    fun checkEndTime(
        utcEndDateTime: DateTime,
        displayTime: String,
        model: DateInfoApiModel? = null
    ): DateTime
}
