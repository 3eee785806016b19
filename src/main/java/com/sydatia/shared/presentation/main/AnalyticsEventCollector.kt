/*
 * Asks the store to display an interstitial ad whenever an AdQuotaMeta event arrives; every other
 * ad-tracking event is received and ignored.
 */
package com.sydatia.shared.presentation.main

import com.sydatia.shared.core.AdTrackingEvent
import com.sydatia.shared.core.Event

import kotlinx.coroutines.flow.FlowCollector

class AnalyticsEventCollector(
    private val store: MainContract.Store
) : FlowCollector<AdTrackingEvent> {
    override suspend fun emit(value: AdTrackingEvent) {
        when (value) {
            is Event.AdQuotaMeta -> store.displayInterstitialAd()
            else -> {}
        }
    }
}
