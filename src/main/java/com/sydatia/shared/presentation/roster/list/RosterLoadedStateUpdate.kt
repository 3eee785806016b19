/*
 * Builds the loaded roster state as a state-to-state function. It clears the progress flag, stores
 * the personnel list, and matches the store's selected filter and sort against the offered
 * options. The store's mapper produces the empty-state message from the same personnel and filter.
 */
package com.sydatia.shared.presentation.roster.list

import com.sydatia.shared.presentation.roster.filter.model.RosterFilterUiModel
import com.sydatia.shared.presentation.roster.filter.model.RosterSortUiModel
import com.sydatia.shared.presentation.roster.model.RosterStaffUiModel

internal class RosterLoadedStateUpdate(
    private val availableFilters: List<RosterFilterUiModel>,
    private val sortOptions: List<RosterSortUiModel>,
    private val store: RosterContract.Store,
    private val personnel: List<RosterStaffUiModel>
) : (RosterContract.State) -> RosterContract.State {
    override fun invoke(state: RosterContract.State): RosterContract.State {
        // This is null when the selected filter is not among the available filters. The sort
        // fallback below instead fails if sortOptions is empty.
        val proposedFilter = availableFilters.firstOrNull { it.filter == store.selectedFilter }

        // Falls back to the first sort option when the selected one is not offered
        val proposedSort = sortOptions.firstOrNull { it.sortOption == store.selectedSortOption }
            ?: sortOptions.first()

        return state.copy(
            inProgress = false,
            personnel = personnel,
            rosterFilter = proposedFilter,
            rosterSort = proposedSort,
            emptyStateMessage = store.uiMapper.mapEmptyMessage(personnel, store.selectedFilter)
        )
    }
}
