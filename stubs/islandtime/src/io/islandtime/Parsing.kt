// Stand-in for Island Time (io.islandtime, not served here): reading dates and date-times from text.
package io.islandtime

import io.islandtime.parser.DateTimeParser
import io.islandtime.parser.isoDateTimeParser
import io.islandtime.parser.isoZonedDateTimeParser
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoField
import java.time.temporal.TemporalAccessor

/** Parses a date with [parser]; throws if the text doesn't match or the date doesn't exist. */
fun String.toDate(parser: DateTimeParser): Date = Date(parser.parse(this).toLocalDate())

/** Parses a date-time, ISO-8601 extended form (2024-05-06T19:30:00) unless another [parser] is given. */
fun String.toDateTime(parser: DateTimeParser = isoDateTimeParser): DateTime {
    val fields = parser.parse(this)
    val second = if (fields.isSupported(ChronoField.SECOND_OF_MINUTE)) fields.get(ChronoField.SECOND_OF_MINUTE) else 0
    val nano = if (fields.isSupported(ChronoField.NANO_OF_SECOND)) fields.get(ChronoField.NANO_OF_SECOND) else 0
    return DateTime(
        LocalDateTime.of(
            fields.toLocalDate(),
            java.time.LocalTime.of(
                fields.get(ChronoField.HOUR_OF_DAY),
                fields.get(ChronoField.MINUTE_OF_HOUR),
                second,
                nano
            )
        )
    )
}

/** Parses an ISO-8601 date-time with offset and, optionally, a region in brackets: 2024-05-06T19:30Z[UTC]. */
fun String.toZonedDateTime(): ZonedDateTime =
    ZonedDateTime(java.time.ZonedDateTime.from(isoZonedDateTimeParser.parse(this)))

private fun TemporalAccessor.toLocalDate(): LocalDate =
    LocalDate.of(get(ChronoField.YEAR), get(ChronoField.MONTH_OF_YEAR), get(ChronoField.DAY_OF_MONTH))
