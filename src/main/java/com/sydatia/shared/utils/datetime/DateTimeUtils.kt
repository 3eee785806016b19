/*
 * Formats island-time dates and times into display strings, taking localized labels from the
 * StringResolver and measuring relative days against dateTimeProvider.now(). Each value is first
 * converted to a threetenbp ZonedDateTime in the system default zone. It is then either matched by
 * the private day checks or formatted with a DateFormat pattern.
 */
package com.sydatia.shared.utils.datetime

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.base.datetime.DateFormat
import io.islandtime.Date
import io.islandtime.DateTime
import io.islandtime.startOfDay
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class DateTimeUtils(
  private val stringResolver: StringResolver,
  private val dateTimeProvider: DateTimeProvider,
) {
  /**
   * Delegates to the getTimeDelta extension, handing it both injected dependencies.
   */
  fun getDateTimeAsTimeAgo(dateTime: DateTime) = dateTime.getTimeDelta(stringResolver, dateTimeProvider)

  fun formatDateTime(dateTime: DateTime, dateFormat: DateFormat): String {
    return dateTime.toZonedDateTimeAbp().format(DateTimeFormatter.ofPattern(dateFormat.format))
  }

  fun formatDate(date: Date, dateFormat: DateFormat): String {
    // Formats the start of the day, so any time fields in the pattern render as midnight.
    return date.startOfDay.toZonedDateTimeAbp().format(DateTimeFormatter.ofPattern(dateFormat.format))
  }

  fun getDateTimeAsRelativeLive(dateTime: DateTime): String {
    val it = dateTime.toZonedDateTimeAbp()

    // Branches are tested in order, so the week check only sees dates that are neither today nor
    // tomorrow; it matches any date before the day seven days ahead.
    return when {
      isToday(it) -> {
        val todayString = stringResolver.resolve(StringResource("general_today"))
        String.format(todayString, it.format(DateTimeFormatter.ofPattern(DateFormat.HOUR_AM_PM.format)))
      }
      isTomorrow(it) -> {
        val tomorrowString = stringResolver.resolve(StringResource("general_tomorrow"))
        String.format(tomorrowString, it.format(DateTimeFormatter.ofPattern(DateFormat.HOUR_AM_PM.format)))
      }
      isWithinWeek(it) -> {
        val dayAndTime = it.format(DateTimeFormatter.ofPattern(DateFormat.DAY_HOUR.format)).split(" ")
        // The first space-separated token is the day, and tokens two and three become the time;
        // the formatted pattern must yield at least three tokens or subList throws.
        formatDateTimeWithAtLabel(dayAndTime.first(), dayAndTime.subList(1, 3).joinToString(" "))
      }
      else -> {
        val monthAndTime = it.format(DateTimeFormatter.ofPattern(DateFormat.MONTH_DAY_HOUR.format)).split(" ")
        formatDateTimeWithAtLabel(monthAndTime.first(), monthAndTime.subList(1, 3).joinToString(" "))
      }
    }
  }

  /**
   * Example: 3725 gives 1 h, 2 min, 5 s and formats as 01:02:05; 125 has zero hours and formats as
   * 02:05.
   */
  fun getSecondsAsTime(totalSeconds: Int): String {
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60

    return when {
      hours != 0 -> String.format("%02d:%02d:%02d", hours, minutes, seconds)
      else -> String.format("%02d:%02d", minutes, seconds)
    }
  }

  /**
   * Each day check calls now() again and compares only local dates in the system zone, ignoring
   * the time of day.
   */
  private fun isToday(it: ZonedDateTime) =
    it.toLocalDate().isEqual(dateTimeProvider.now().toZonedDateTimeAbp().toLocalDate())

  private fun isTomorrow(it: ZonedDateTime) =
    it.toLocalDate().isEqual(dateTimeProvider.now().toZonedDateTimeAbp().plusDays(1).toLocalDate())

  private fun isYesterday(it: ZonedDateTime) =
    it.toLocalDate().isEqual(dateTimeProvider.now().toZonedDateTimeAbp().minusDays(1).toLocalDate())

  private fun isWithinWeek(it: ZonedDateTime) =
    it.toLocalDate().isBefore(dateTimeProvider.now().toZonedDateTimeAbp().plusDays(7).toLocalDate())

  private fun formatDateTimeWithAtLabel(date: String, time: String) =
    String.format(stringResolver.resolve(StringResource("general_at_date")), date, time)

  fun formatRelativeDate(date: Date, isShort: Boolean): String {
    val zonedDate = date.startOfDay.toZonedDateTimeAbp()

    // Checks run in the order today, tomorrow, yesterday; otherwise isShort picks SHORT_MONTH_DAY
    // over SHORT_MONTH_DAY_YEAR.
    return when {
      isToday(zonedDate) -> stringResolver.resolve(StringResource("label_today"))
      isTomorrow(zonedDate) -> stringResolver.resolve(StringResource("label_tomorrow"))
      isYesterday(zonedDate) -> stringResolver.resolve(StringResource("label_yesterday"))
      else -> if (isShort) formatDate(date, DateFormat.SHORT_MONTH_DAY) else formatDate(date, DateFormat.SHORT_MONTH_DAY_YEAR)
    }
  }
}
