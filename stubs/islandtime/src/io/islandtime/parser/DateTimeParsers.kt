// Stand-in for Island Time (io.islandtime, not served here): predefined ISO-8601 parsers.
package io.islandtime.parser

import java.time.format.DateTimeFormatter

object DateTimeParsers {
    object Iso {
        object Extended {
            /** A date-time with a UTC offset, e.g. 2024-05-06T19:30:00Z; the fields are those of that offset. */
            val INSTANT: DateTimeParser = FormatterParser(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        }
    }
}
