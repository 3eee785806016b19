/*
 * Groups one month's label, day labels, cells of any CalendarDayUiModel kind, a data flag and the
 * DateRange it covers.
 */
package com.sydatia.shared.presentation.schedule.model

import io.islandtime.ranges.DateRange

data class CalendarMonthUiModel(
    val id: String,
    val monthLabel: String,
    val dayLabels: List<String>,
    val days: List<CalendarDayUiModel>,
    val hasData: Boolean,
    val dateRange: DateRange,
)
