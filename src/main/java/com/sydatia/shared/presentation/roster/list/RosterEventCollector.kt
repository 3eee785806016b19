/*
 * Applies each roster event to the shared store, then reloads content. A filter change also resets
 * the sort to the first option the provider offers for that filter.
 */
package com.sydatia.shared.presentation.roster.list

import com.sydatia.shared.core.Event
import com.sydatia.shared.core.RosterEvent

import kotlinx.coroutines.flow.FlowCollector

internal class RosterEventCollector(
    private val store: RosterContract.Store
) : FlowCollector<RosterEvent> {
    override suspend fun emit(value: RosterEvent) {
        when (value) {
            is Event.RosterFilterSelected -> {
                // This must be set before the provider call, which reads the new filter back from
                // the store.
                store.selectedFilter = value.filter
                val filters = store.filterProvider.provideSortOptions(
                    store.selectedFilter,
                    store.hasNumber,
                    store.hasPosition
                )
                // Fails if the provider offers no sort options for this filter.
                store.selectedSortOption = filters.first().sortOption
            }
            is Event.RosterSortSelected -> store.selectedSortOption = value.sort
            is Event.SeasonSelected -> store.selectedSeason = value.season
        }
        // Runs after every branch, so each event causes exactly one reload.
        store.loadContent()
    }
}
