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
        // Reset shows only when the filter is not ALL. The filter initial is the first letter of
        // the enum name, so ALL gives "A". Locale.ROOT keeps the month and initial uppercasing the
        // same under every device locale.
        return state.copy(
            isLoading = true,
            calendarWeeks = calendarWeeks,
            currentWeekId = currentWeek.id,
            showReset = store.selectedFilter != GameLocation.ALL,
            currentMonth = store.calendarProvider.getMonthName(currentWeek.startDate).uppercase(locale = Locale.ROOT),
            toolbarAd = toolbarAdMeta,
            footerAd = footerAdMeta,
            selectedFilterInitial = store.selectedFilter.name.take(1).uppercase(locale = Locale.ROOT),
            selectedDayId = selectedDayId,
            currentDay = store.parseSelectedDay(selectedDayId),
            selectedMonth = store.parseSelectedMonth(selectedDayId)
        )
    }
}
