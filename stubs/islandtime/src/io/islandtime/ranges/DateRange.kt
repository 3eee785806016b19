// Stand-in for Island Time (io.islandtime, not served here): a range of dates, both ends included.
package io.islandtime.ranges

import io.islandtime.Date
import io.islandtime.measures.Days

class DateRange(override val start: Date, override val endInclusive: Date) :
    DateDayProgression(start, endInclusive, Days(1)), ClosedRange<Date> {

    /** Throws NoSuchElementException when the range is empty. */
    val first: Date get() = if (isEmpty()) throw NoSuchElementException("The range is empty") else start

    val last: Date get() = if (isEmpty()) throw NoSuchElementException("The range is empty") else endInclusive

    override fun isEmpty(): Boolean = start > endInclusive

    override fun equals(other: Any?): Boolean =
        other is DateRange && (isEmpty() && other.isEmpty() || start == other.start && endInclusive == other.endInclusive)

    override fun hashCode(): Int = if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()

    override fun toString(): String = "$start..$endInclusive"
}
