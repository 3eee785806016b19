/*
 * Passes only AppAnalyticsTrigger events through and republishes them on the events flow, tagging
 * sub-page views with the last top-level tab seen. A home, schedule, media or more view records
 * its tab name in tab and is emitted unchanged. Account, team tab, media category, story, media
 * detail, gallery, player and game views are copied with root set to that name. Because tab is
 * kept between calls, the order in which onEvent is called decides each root.
 */
package com.sydatia.shared.domain.analytics.handlers

import co.touchlab.kermit.Logger
import com.sydatia.shared.domain.analytics.AnalyticsHandler
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent.PageView.AccountViewed
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent.PageView.GalleryViewed
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent.PageView.GameViewed
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent.PageView.HomeViewed
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent.PageView.MediaCategoryViewed
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent.PageView.MediaDetailViewed
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent.PageView.MediaViewed
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent.PageView.MoreViewed
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent.PageView.PlayerViewed
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent.PageView.ScheduleViewed
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent.PageView.StoryViewed
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent.PageView.TeamTabViewed
import com.sydatia.shared.domain.analytics.model.AppAnalyticsTrigger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class AppAnalyticsHandler : AnalyticsHandler {
    /**
     * With no replay or buffer, emit drops an event when nothing collects and otherwise suspends
     * until every collector takes it.
     */
    private val _events = MutableSharedFlow<AppAnalyticsTrigger>()
    val events: Flow<AppAnalyticsTrigger> = _events

    /**
     * Null until a top-level tab view arrives, so sub-page views seen before that get an empty
     * root.
     */
    var tab: String? = null // Remember the previous tab

    override fun filter(event: AnalyticsEvent): Boolean = event is AppAnalyticsTrigger

    override suspend fun onEvent(event: AnalyticsEvent) {
        if (event is AppAnalyticsTrigger) {
            // Example: HomeViewed then StoryViewed emits a StoryViewed copy with root "home"; any
            // other trigger passes through unchanged.
            val enrichedEvent = when (event) {
                HomeViewed -> {
                    tab = "home"
                    event
                }
                ScheduleViewed -> {
                    tab = "schedule"
                    event
                }
                MediaViewed -> {
                    tab = "media"
                    event
                }
                MoreViewed -> {
                    tab = "more"
                    event
                }
                is AccountViewed -> event.copy(root = tab.orEmpty())
                is TeamTabViewed -> event.copy(root = tab.orEmpty())
                is MediaCategoryViewed -> event.copy(root = tab.orEmpty())
                is StoryViewed -> event.copy(root = tab.orEmpty())
                is MediaDetailViewed -> event.copy(root = tab.orEmpty())
                is GalleryViewed -> event.copy(root = tab.orEmpty())
                is PlayerViewed -> event.copy(root = tab.orEmpty())
                is GameViewed -> event.copy(root = tab.orEmpty())
                else -> event
            }
            _events.emit(enrichedEvent)
        } else {
            // filter returns false for exactly the events that reach this branch.
            Logger.w("AppAnalyticsHandler: Ignoring the $event as its not an AppAnalyticsTrigger")
        }
    }
}
