/*
 * Collects SelectionFilterableTopLevelEvents from the bus, suspending while filterEventCollector's
 * collector handles each one.
 */
package com.sydatia.shared.presentation.medialist

class MediaListContract {
    class Store {
        private suspend fun subscribeToFilterEvents() {
            bus.getFilteredEvents<SelectionFilterableTopLevelEvents>()
                .collect(filterEventCollector())
        }
    }
}
