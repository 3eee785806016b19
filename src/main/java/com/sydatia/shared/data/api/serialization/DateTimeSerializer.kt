/*
 * Turns date-time strings into a DateTime in the device's default time zone, and writes a DateTime
 * back as its toString text. Strings longer than 19 characters are read as carrying an offset,
 * with an instant fallback; shorter ones are read as a local date-time taken to be UTC.
 */
package com.sydatia.shared.data.api.serialization

import io.islandtime.DateTime
import io.islandtime.TimeZone
import io.islandtime.parser.DateTimeParseException
import io.islandtime.parser.DateTimeParsers
import io.islandtime.toDateTime
import io.islandtime.toZonedDateTime
import io.islandtime.ZonedDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DateTimeSerializer : KSerializer<DateTime> {

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("DateTimeSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: DateTime) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): DateTime {
        val string = decoder.decodeString()
        // "2024-05-06T12:30:00" has exactly 19 characters, so it takes the UTC branch below.
        return if (string.length > 19) {
            try {
                string
                    .toZonedDateTime()
                    .adjustedTo(TimeZone.systemDefault())
                    .dateTime
            } catch (exception: DateTimeParseException) {
                // Reached for longer text without an offset, such as "2024-05-06T12:30:00.123",
                // which gets a "Z" appended and is parsed as a UTC instant; a second failure
                // propagates.
                val utcString = if (!string.endsWith("Z")) "${string}Z" else string
                val instant = utcString
                    .toDateTime(DateTimeParsers.Iso.Extended.INSTANT)
                ZonedDateTime(instant, TimeZone.UTC)
                    .adjustedTo(TimeZone.systemDefault())
                    .dateTime
            }
        } else {
            // With the system zone at UTC+2, "2024-05-06T12:30:00" becomes 14:30 on the same day.
            val dateTime = string.toDateTime()
            ZonedDateTime(dateTime, TimeZone.UTC)
                .adjustedTo(TimeZone.systemDefault())
                .dateTime
        }
    }
}
