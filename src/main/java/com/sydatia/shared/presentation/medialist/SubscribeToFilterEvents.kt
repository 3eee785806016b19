package com.sydatia.shared.presentation.medialist

import com.sydatia.shared.core.Event
import com.sydatia.shared.presentation.medialist.MediaListContract.Store

import kotlinx.coroutines.flow.filterIsInstance

/**
 * Suspends until the bus flow completes or this coroutine is cancelled.
 */
internal suspend fun subscribeToFilterEvents(store: Store) {
    store.bus.events.filterIsInstance<Event.MediaTypeSelected>().collect(MediaTypeSelectedCollector(store))
}
