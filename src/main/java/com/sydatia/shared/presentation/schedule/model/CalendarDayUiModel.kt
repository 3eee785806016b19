/*
 * Models calendar cells of three kinds: a month label, an empty placeholder and a day, each with
 * an id from the sealed parent.
 */
package com.sydatia.shared.presentation.schedule.model

import io.islandtime.Date

sealed class CalendarDayUiModel(open val id: String) {

    data class MonthLabel(override val id: String, val name: String) : CalendarDayUiModel(id)

    data class Placeholder(override val id: String) : CalendarDayUiModel(id)

    /**
     * Pairs the raw Date with display strings, schedule items and flags for today and selection.
     */
    data class Day(
        override val id: String,
        val rawDate: Date,
        val dayLabel: String,
        val dateLabel: String,
        val gameResult: String,
        val listItems: List<ScheduleItemUiModel>,
        val isToday: Boolean,
        val isSelected: Boolean,
    ) : CalendarDayUiModel(id)
}
