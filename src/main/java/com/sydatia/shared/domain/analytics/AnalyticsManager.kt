package com.sydatia.shared.domain.analytics

import com.sydatia.shared.domain.analytics.model.AnalyticsEvent

/**
 * Analytics manager is a high level component that serves as the entry point for analytics events;
 * only responsibility being dispatching events to all the analytics handlers you provide to it.
 */
class AnalyticsManager(
    private val handlers: List<AnalyticsHandler>
) {
    suspend fun onEvent(event: AnalyticsEvent) {
        // Handlers run one after another in list order; if one throws, later handlers do not get
        // the event.
        handlers.forEach { it.handleEvent(event) }
    }
}
