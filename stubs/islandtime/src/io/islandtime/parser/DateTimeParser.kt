// Stand-in for Island Time (io.islandtime, not served here): parsers that read date and time fields from text.
package io.islandtime.parser

import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoField
import java.time.temporal.TemporalAccessor
import java.time.temporal.TemporalField
import java.time.temporal.UnsupportedTemporalTypeException

/** Reads the whole text into fields, or throws [DateTimeParseException]. */
abstract class DateTimeParser internal constructor() {
    internal abstract fun parse(text: String): TemporalAccessor
}

/** A parser over one of java.time's ISO formatters. */
internal class FormatterParser(private val formatter: DateTimeFormatter) : DateTimeParser() {
    override fun parse(text: String): TemporalAccessor = try {
        formatter.parse(text)
    } catch (e: java.time.format.DateTimeParseException) {
        throw DateTimeParseException(e.message, e)
    }
}

/** A parser made with [dateTimeParser]: its steps must consume the text from start to end. */
internal class StepParser(private val steps: List<ParseStep>) : DateTimeParser() {
    override fun parse(text: String): TemporalAccessor {
        val fields = mutableMapOf<ChronoField, Long>()
        val end = parseSteps(steps, text, 0, fields)
        if (end < 0) throw DateTimeParseException("Text '$text' could not be parsed")
        if (end != text.length) throw DateTimeParseException("Text '$text' has unparsed text at index $end")
        return ParsedFields(fields)
    }
}

internal fun parseSteps(steps: List<ParseStep>, text: String, start: Int, fields: MutableMap<ChronoField, Long>): Int {
    var position = start
    for (step in steps) {
        position = step.parse(text, position, fields)
        if (position < 0) return -1
    }
    return position
}

/** One step of a parser: returns the position after what it read, or -1 when the text doesn't match. */
internal fun interface ParseStep {
    fun parse(text: String, position: Int, fields: MutableMap<ChronoField, Long>): Int
}

private class ParsedFields(private val fields: Map<ChronoField, Long>) : TemporalAccessor {
    override fun isSupported(field: TemporalField): Boolean = field in fields

    override fun getLong(field: TemporalField): Long =
        fields[field] ?: throw UnsupportedTemporalTypeException("Field $field was not parsed")
}

internal val isoDateTimeParser: DateTimeParser = FormatterParser(DateTimeFormatter.ISO_LOCAL_DATE_TIME)

internal val isoZonedDateTimeParser: DateTimeParser = FormatterParser(DateTimeFormatter.ISO_ZONED_DATE_TIME)
