/*
 * Defines a sealed set of app events, each with a nullable trigger string and, for most, the
 * payload of the change, such as a tab id, filter, season, date, login flag or user id. Because
 * the hierarchy is sealed, a when over Event can be exhaustive. Some subclasses also implement
 * RosterEvent, TvScheduleEvent, AdTrackingEvent or AirshipEvent, so consumers can select those
 * subsets by type check. As data classes, events with equal fields compare equal.
 */
package com.sydatia.shared.core

import com.sydatia.shared.domain.config.model.MediaNavigationItem
import com.sydatia.shared.domain.roster.model.RosterFilter
import com.sydatia.shared.domain.roster.model.RosterSortOption
import com.sydatia.shared.domain.schedule.model.GameLocation
import com.sydatia.shared.domain.schedule.model.Season
import com.sydatia.shared.presentation.base.model.SportUiModel
import com.sydatia.shared.presentation.schedule.model.CalendarDayUiModel

import io.islandtime.YearMonth

sealed class Event {
    /**
     * Every subclass overrides this, and null is allowed, so readers must handle a missing
     * trigger.
     */
    abstract val trigger: String?
    data class TabChange(override val trigger: String?, val selectedTabId: Int) : Event()
    data class FavoriteTeamsSet(override val trigger: String?) : Event()

    data class RosterFilterSelected(
        override val trigger: String?,
        val filter: RosterFilter,
    ) : Event(), RosterEvent

    data class SeasonSelected(
        override val trigger: String?,
        val season: Season,
    ) : Event(), RosterEvent

    data class RosterSortSelected(override val trigger: String?, val sort: RosterSortOption) :
        Event(),
        RosterEvent
    data class ScheduleFilterSelected(override val trigger: String?, val gameLocation: GameLocation) : Event()
    data class ScheduleDateSelected(override val trigger: String?, val day: CalendarDayUiModel.Day) : Event()
    /**
     * Unlike ScheduleDateSelected and ScheduleFilterSelected, this one is also a TvScheduleEvent.
     */
    data class ScheduleMonthSelected(override val trigger: String?, val yearMonth: YearMonth) : Event(), TvScheduleEvent
    data class SportsFilterSelection(
        override val trigger: String?,
        val selectedFilter: SportUiModel,
    ) : Event(),
        TvScheduleEvent
    data class UnauthorisedUser(override val trigger: String?) : Event()
    data class AuthStatusChanged(override val trigger: String?, val isLoggedIn: Boolean) : Event()
    data class MediaTypeSelected(
        override val trigger: String?,
        val type: MediaNavigationItem,
    ) : Event()

    data class RefreshContent(override val trigger: String?) : Event()

    /**
     * This carries the same single login flag as AuthStatusChanged, so only the subclass type
     * tells the two apart.
     */
    data class AllAccessAuthStatusChanged(
        override val trigger: String?,
        val isLoggedIn: Boolean,
    ) : Event()

    data class AdQuotaMeta(override val trigger: String?) : Event(), AdTrackingEvent

    /**
     * This carries the signed-in user's id, while UserSignOut carries only the trigger.
     */
    data class UserSignIn(override val trigger: String?, val userId: String) : Event(), AirshipEvent

    data class UserSignOut(override val trigger: String?) : Event(), AirshipEvent
}
