// Stand-in for Island Time (io.islandtime, not served here): dates stepped by days or by months.
package io.islandtime.ranges

import io.islandtime.Date
import io.islandtime.measures.Days
import io.islandtime.measures.Months

/** [firstDate], then every [step] days, up to and including [endDate]. */
open class DateDayProgression internal constructor(
    private val firstDate: Date,
    private val endDate: Date,
    private val step: Days,
) : Iterable<Date> {

    init {
        require(step.value > 0) { "The step must be positive" }
    }

    override fun iterator(): Iterator<Date> = generateSequence(firstDate.local) { it.plusDays(step.value) }
        .takeWhile { it <= endDate.local }
        .map { Date(it) }
        .iterator()

    companion object {
        fun fromClosedRange(rangeStart: Date, rangeEnd: Date, step: Days): DateDayProgression =
            DateDayProgression(rangeStart, rangeEnd, step)
    }
}

/** [rangeStart], then the same day every [step] months later (clamped to the month's end), up to the end. */
class DateMonthProgression private constructor(
    private val firstDate: Date,
    private val endDate: Date,
    private val step: Months,
) : Iterable<Date> {

    override fun iterator(): Iterator<Date> = generateSequence(0L) { it + step.value }
        .map { n -> firstDate.local.plusMonths(n) }
        .takeWhile { it <= endDate.local }
        .map { Date(it) }
        .iterator()

    companion object {
        fun fromClosedRange(rangeStart: Date, rangeEnd: Date, step: Months): DateMonthProgression {
            require(step.value > 0) { "The step must be positive" }
            return DateMonthProgression(rangeStart, rangeEnd, step)
        }
    }
}
