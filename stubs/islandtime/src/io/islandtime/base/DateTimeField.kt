// Stand-in for Island Time (io.islandtime, not served here): the fields a parser can fill.
package io.islandtime.base

import java.time.temporal.ChronoField

enum class DateTimeField(internal val chronoField: ChronoField) {
    YEAR(ChronoField.YEAR),
    MONTH_OF_YEAR(ChronoField.MONTH_OF_YEAR),
    DAY_OF_MONTH(ChronoField.DAY_OF_MONTH),
}
