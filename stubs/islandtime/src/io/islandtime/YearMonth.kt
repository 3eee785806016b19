// Stand-in for Island Time (io.islandtime, not served here): a month of a year over java.time.YearMonth.
package io.islandtime

class YearMonth internal constructor(internal val yearMonth: java.time.YearMonth) : Comparable<YearMonth> {

    constructor(year: Int, monthNumber: Int) : this(java.time.YearMonth.of(year, monthNumber))

    val startDate: Date get() = Date(yearMonth.atDay(1))

    val endDate: Date get() = Date(yearMonth.atEndOfMonth())

    override fun compareTo(other: YearMonth): Int = yearMonth.compareTo(other.yearMonth)

    override fun equals(other: Any?): Boolean = other is YearMonth && other.yearMonth == yearMonth

    override fun hashCode(): Int = yearMonth.hashCode()

    /** ISO-8601 form, e.g. 2024-05. */
    override fun toString(): String = yearMonth.toString()
}
