/*
 * Builds the state update used when the filter changes: it sets inProgress, clears any earlier
 * error and refreshes the filter badge from the store's current selection.
 */
package com.sydatia.shared.presentation.schedule.mobile

import com.sydatia.shared.domain.schedule.model.GameLocation
import java.util.Locale

class ScheduleLabelUpdate(
    private val store: ScheduleContract.Store
): (ScheduleContract.State) -> ScheduleContract.State {
    override fun invoke(state: ScheduleContract.State): ScheduleContract.State {
        // The badge shows only when the selection is not ALL; its text is the first letter of the
        // enum name in upper case.
        return state.copy(
            inProgress = true,
            errorMessage = null,
            shouldDisplayFilterBadge = store.selectedFilter != GameLocation.ALL,
            filterBadgeText = store.selectedFilter.name.take(1).uppercase(locale = Locale.ROOT)
        )
    }
}
