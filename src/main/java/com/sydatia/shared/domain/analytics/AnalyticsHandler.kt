/*
 * Declares an analytics sink whose handleEvent passes an event on to onEvent only when filter
 * returns true.
 */
package com.sydatia.shared.domain.analytics

import com.sydatia.shared.domain.analytics.model.AnalyticsEvent

interface AnalyticsHandler {
    suspend fun onEvent(event: AnalyticsEvent)

    fun filter(event: AnalyticsEvent): Boolean

    suspend fun handleEvent(event: AnalyticsEvent) {
        // Events rejected by filter complete at once.
        if (filter(event)) {
            onEvent(event)
        }
    }
}
