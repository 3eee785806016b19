/*
 * Extension functions that attach the system default time zone to an island-time DateTime,
 * yielding either an island-time or a threetenbp ZonedDateTime.
 */
@file:JvmName("DateTimeUtilsKt")

package com.sydatia.shared.utils.datetime

import io.islandtime.DateTime
import io.islandtime.TimeZone
import io.islandtime.ZonedDateTime
import org.threeten.bp.ZoneId

fun DateTime.toZonedTime(): ZonedDateTime {
  return ZonedDateTime(this, TimeZone.systemDefault())
}

/**
 * Copies each field down to the nanosecond, so no precision is lost in the conversion.
 */
fun DateTime.toZonedDateTimeAbp(): org.threeten.bp.ZonedDateTime {
  return org.threeten.bp.ZonedDateTime.of(
    date.year,
    date.month.number,
    date.dayOfMonth,
    time.hour,
    time.minute,
    time.second,
    time.nanosecond,
    ZoneId.systemDefault(),
  )
}
