/*
 * Builds a state update that shows the given schedule items, or, when that list is empty, falls
 * back to all upcoming events from the store.
 */
package com.sydatia.shared.presentation.schedule.mobile

import com.sydatia.shared.presentation.schedule.model.ScheduleItemUiModel

class InitialDataEmptyUpdate(
    private val list: List<ScheduleItemUiModel>,
    private val store: ScheduleContract.Store
): (ScheduleContract.State) -> ScheduleContract.State {
    override fun invoke(state: ScheduleContract.State): ScheduleContract.State {
        // showingAllUpcoming is true exactly when the fallback list was used.
        return  state.copy(
            contentList = list.ifEmpty { store.getAllUpcomingEvents() },
            showingAllUpcoming = list.isEmpty()
        )
    }
}
