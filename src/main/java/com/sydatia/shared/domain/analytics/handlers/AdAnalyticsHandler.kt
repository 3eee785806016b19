package com.sydatia.shared.domain.analytics.handlers

import co.touchlab.kermit.Logger

import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.data.persistence.common.SettingsDao
import com.sydatia.shared.domain.analytics.AnalyticsHandler
import com.sydatia.shared.domain.analytics.model.AdvertisementTrigger
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.config.model.ad.AdvertisementType
import com.sydatia.shared.utils.orZero
import com.sydatia.shared.utils.UUID
import com.sydatia.shared.utils.datetime.DateTimeProvider

import io.islandtime.UtcOffset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Analytics handler listening to a page being clicked; counts clicks until the configured ad
 * frequency is reached and then fires off an [Event.AdQuotaMeta] event.
 */
class AdAnalyticsHandler(
    private val configRepository: ConfigRepository,
    private val settings: SettingsDao,
    private val dateTimeProvider: DateTimeProvider,
    private val eventBus: EventBus
) : AnalyticsHandler {
    private var clickTolerance: Int = 0

    init {
        // The config is read asynchronously, so clickTolerance stays 0 until this completes, and
        // also stays 0 when no frequency is configured.
        CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
            configRepository
                .getAdvertisementMeta(AdvertisementType.INTERSTITIAL)
                .component1()
                .also { meta ->
                    // Upon initialization get the click count and cache it.
                    clickTolerance = meta?.frequency.orZero()
                }
        }
    }

    override suspend fun onEvent(event: AnalyticsEvent) = when (event) {
        is AdvertisementTrigger -> onContentClicked()

        else -> Logger.w("Not currently tracking analytics event in AdAnalytics Hand ($event)")
    }

    override fun filter(event: AnalyticsEvent) = event is AdvertisementTrigger

    suspend fun onContentClicked() {
        settings.contentClickCount = settings.contentClickCount + 1

        if (!hasMetClickThreshold()) return

        // The counter restarts as soon as the click threshold is met, even when the time check
        // then blocks the ad.
        settings.contentClickCount = 0

        // Interstitials other than Google ads fire on the click threshold alone.
        if (hasMetTimeThreshold() || !requiresTimestampValidation()) {
            onToleranceHit()
        }
    }

    suspend fun onToleranceHit() {
        eventBus.sendEvent(Event.AdQuotaMeta(UUID.randomUUIDAsString()))
        // The timestamp is stored only after the event is sent, and the time check reads it later.
        settings.interstitialAdTimestamp = getTimestamp()
    }

    /**
     * Only a Google interstitial ad requires the time since the last interstitial to be validated.
     */
    suspend fun requiresTimestampValidation() =
        configRepository.getAdvertisementMeta(AdvertisementType.INTERSTITIAL).result is AdvertisementMeta.GoogleAd

    /**
     * Whole seconds since the Unix epoch in UTC, the same unit the stored interstitial timestamp
     * uses.
     */
    fun getTimestamp() = dateTimeProvider.now().secondOfUnixEpochAt(UtcOffset.ZERO)

    // At least four hours since the last interstitial, or none shown yet.
    fun hasMetTimeThreshold() =
        ((getTimestamp() - settings.interstitialAdTimestamp) >= AdAnalyticsHandlerKt.TIMESTAMP_THRESHOLD || settings.interstitialAdTimestamp == 0L)

    fun hasMetClickThreshold() = clickTolerance > 0 && settings.contentClickCount >= clickTolerance
}
