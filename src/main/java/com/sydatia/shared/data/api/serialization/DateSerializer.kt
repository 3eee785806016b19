package com.sydatia.shared.data.api.serialization

import io.islandtime.Date
import io.islandtime.base.DateTimeField
import io.islandtime.parser.DateTimeParser
import io.islandtime.parser.dateTimeParser
import io.islandtime.toDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DateSerializer : KSerializer<Date> {

    /**
     * Order matters because the first parser that succeeds wins.
     */
    private val parsers = listOf(
        dateParserShort,
        dateParserCustom,
        dateParserISO
    )

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("DateTimeSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): Date {
        val string = decoder.decodeString()
        for (parser in parsers) {
            // A successful parse returns at once. Any exception moves on to the next parser.
            return try {
                string.toDate(parser)
            } catch (e: Exception) {
                continue
            }
        }
        // This is reached only when every parser has failed.
        throw IllegalArgumentException("Could not parse date")
    }
}

/**
 * Each field takes 1 to 19 digits and ends at a separator, so "2024-5-6" gives year 2024, month 5,
 * day 6.
 */
val dateParserISO: DateTimeParser = dateTimeParser {
    // Parses a year-month-day string separated by '/', '.' or '-'
    wholeNumber(1..19) { associateWith(DateTimeField.YEAR) } // Matches the year
    // Each separator is matched on its own, so mixed forms like "2024/05-06" are accepted.
    anyOf({ +'/' }, { +'.' }, { +'-' })
    wholeNumber(1..19) { associateWith(DateTimeField.MONTH_OF_YEAR) } // Matches the month
    anyOf({ +'/' }, { +'.' }, { +'-' })
    wholeNumber(1..19) { associateWith(DateTimeField.DAY_OF_MONTH) } // Matches the day
}

val dateParserCustom: DateTimeParser = dateTimeParser {
    // Parses a month-day-year string separated by '/', '.' or '-'
    wholeNumber(1..19) { associateWith(DateTimeField.MONTH_OF_YEAR) } // Matches the month
    anyOf({ +'/' }, { +'.' }, { +'-' })
    wholeNumber(1..19) { associateWith(DateTimeField.DAY_OF_MONTH) } // Matches the day
    anyOf({ +'/' }, { +'.' }, { +'-' })
    wholeNumber(1..19) { associateWith(DateTimeField.YEAR) } // Matches the year
}

val dateParserShort: DateTimeParser = dateTimeParser {
    // Parses a month-day-year string with a two-digit year, separated by '/', '.' or '-'
    wholeNumber(1..19) { associateWith(DateTimeField.MONTH_OF_YEAR) } // Matches the month
    anyOf({ +'/' }, { +'.' }, { +'-' })
    wholeNumber(1..19) { associateWith(DateTimeField.DAY_OF_MONTH) } // Matches the day
    anyOf({ +'/' }, { +'.' }, { +'-' })
    // Exactly two digits, in the 2000s: "05/06/24" gives year 2024.
    wholeNumber(2) { onParsed { fields[DateTimeField.YEAR] = 2000L + it } } // Matches the year
}
