package com.sydatia.shared.presentation.medialist

import com.sydatia.shared.core.Event
import com.sydatia.shared.presentation.medialist.MediaListContract.Store

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * Hands sports filter and media type selections to the store. Suspends until the bus flow
 * completes or this coroutine is cancelled.
 */
internal suspend fun subscribeToFilterEvents(store: Store) {
    coroutineScope {
        launch { store.bus.events.collect(SportsFilterSelectionFilter(SportsFilterSelectionCollector(store))) }
        store.bus.events.filterIsInstance<Event.MediaTypeSelected>().collect(MediaTypeSelectedCollector(store))
    }
}
