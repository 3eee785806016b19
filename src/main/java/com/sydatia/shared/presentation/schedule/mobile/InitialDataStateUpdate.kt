/*
 * Builds the state update applied when schedule data first loads: it installs the calendar weeks,
 * shows the current week, stores both ad slots and the selected day, and leaves inProgress true.
 */
package com.sydatia.shared.presentation.schedule.mobile

import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.schedule.model.GameLocation
import com.sydatia.shared.presentation.schedule.model.CalendarWeekUiModel
import java.util.Locale

class InitialDataStateUpdate(
    private val calendarWeeks: List<CalendarWeekUiModel>,
    private val currentWeek: CalendarWeekUiModel,
    private val store: ScheduleContract.Store,
    private val toolbarAdMeta: AdvertisementMeta,
    private val footerAdMeta: AdvertisementMeta,
    private val selectedDayId: String
): (ScheduleContract.State) -> ScheduleContract.State {

    override fun invoke(state: ScheduleContract.State): ScheduleContract.State {
        // The month label comes from the current week's start date, and the day and month labels
        // both come from selectedDayId through the store. The labels are uppercased with
        // Locale.ROOT so device locale can't change them. The badge text is the first letter of
        // the selected filter's enum name, e.g. ALL gives "A", although the badge stays hidden for
        // ALL.
        return state.copy(
            inProgress = true,
            calendarWeeks = calendarWeeks,
            displayedWeekId = currentWeek.id,
            shouldDisplayFilterBadge = store.selectedFilter != GameLocation.ALL,
            monthLabel = store.calendarProvider.getMonthName(currentWeek.startDate).uppercase(locale = Locale.ROOT),
            toolbarAdMeta = toolbarAdMeta,
            footerAdMeta = footerAdMeta,
            filterBadgeText = store.selectedFilter.name.take(1).uppercase(locale = Locale.ROOT),
            selectedDayId = selectedDayId,
            selectedDayLabel = store.parseSelectedDay(selectedDayId),
            selectedMonthLabel = store.parseSelectedMonth(selectedDayId)
        )
    }
}
