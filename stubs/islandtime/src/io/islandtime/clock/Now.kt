// Stand-in for Island Time (io.islandtime, not served here): the current instant, date-time and date.
package io.islandtime.clock

import io.islandtime.Date
import io.islandtime.DateTime
import io.islandtime.Instant
import java.time.LocalDateTime
import java.time.ZoneId

fun Instant.Companion.now(): Instant = SystemClock().readInstant()

/** The wall-clock time now in the system's default zone. */
fun DateTime.Companion.now(): DateTime =
    DateTime(LocalDateTime.ofInstant(SystemClock().readInstant().instant, ZoneId.systemDefault()))

fun Date.Companion.now(): Date = DateTime.now().date
