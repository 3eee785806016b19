/*
 * Models one calendar week for display as a sealed type with two data-class variants. Each variant
 * overrides the shared open properties and passes the same values to the base constructor, so
 * callers can read the id, dates, yearWeek and load flags without knowing the variant.
 */
package com.sydatia.shared.presentation.schedule.model

import com.sydatia.shared.domain.schedule.model.GameLocation
import io.islandtime.Date

/**
 * Represents a week of the calendar.
 */
sealed class CalendarWeekUiModel(
    open val id : String,
    open val hasContent : Boolean,
    open val startDate : Date,
    open val endDate : Date,
    open val yearWeek : Int,
    open val loadFailed : Boolean
) {

    /**
     * Holds the week as per-day models and marks whether it is the current week; appliedFilter is
     * GameLocation.ALL unless the caller supplies another.
     */
    data class Mobile(
        override val id : String,
        override val hasContent : Boolean,
        override val startDate : Date,
        override val endDate : Date,
        override val yearWeek : Int,
        override val loadFailed : Boolean,
        val isCurrentWeek : Boolean,
        val days : List<CalendarDayUiModel>,
        val appliedFilter : GameLocation = GameLocation.ALL
    ) : CalendarWeekUiModel(id, hasContent, startDate, endDate, yearWeek, loadFailed)

    /**
     * Holds the week as one flat list of schedule items instead of per-day models.
     */
    data class Tv(
        override val id : String,
        override val hasContent : Boolean,
        override val startDate : Date,
        override val endDate : Date,
        override val yearWeek : Int,
        override val loadFailed : Boolean,
        val listItems : List<ScheduleItemUiModel>
    ) : CalendarWeekUiModel(id, hasContent, startDate, endDate, yearWeek, loadFailed)
}
