/*
 * Passes each sports filter selection it collects to the store's filterCategoryContent as the
 * action, in the order the flow emits them.
 */
package com.sydatia.shared.presentation.medialist

import com.sydatia.shared.core.Event
import com.sydatia.shared.presentation.medialist.MediaListContract.Store

import kotlinx.coroutines.flow.FlowCollector

internal class SportsFilterSelectionCollector(private val store: Store) : FlowCollector<Event.SportsFilterSelection> {

    override suspend fun emit(value: Event.SportsFilterSelection) {
        store.filterCategoryContent(action = value)
    }
}
