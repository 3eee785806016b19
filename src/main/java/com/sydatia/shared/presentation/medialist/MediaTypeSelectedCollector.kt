/*
 * Passes each media type selection collected from a flow, unchanged, to the store's team media
 * type handler.
 */
package com.sydatia.shared.presentation.medialist

import com.sydatia.shared.core.Event
import com.sydatia.shared.presentation.medialist.MediaListContract.Store

import kotlinx.coroutines.flow.FlowCollector

internal class MediaTypeSelectedCollector(private val store: Store) : FlowCollector<Event.MediaTypeSelected> {

    override suspend fun emit(value: Event.MediaTypeSelected) {
        store.onSelectTeamMediaType(event = value)
    }
}
