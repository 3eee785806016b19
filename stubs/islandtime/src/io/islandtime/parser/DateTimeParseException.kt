// Stand-in for Island Time (io.islandtime, not served here): text that a parser can't read.
package io.islandtime.parser

class DateTimeParseException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)
