/*
 * Forwards app analytics triggers from a flow to Firebase Analytics: page views become screen_view
 * events carrying the page name, and user-detail updates set the Firebase user ID.
 * subscribeToAppEvents starts collection on a main-thread scope, and clear cancels that scope,
 * which ends every collection started from it.
 */
package com.sydatia.util

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent
import com.sydatia.shared.domain.analytics.model.AppAnalyticsTrigger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Analytics handler which subscribes to app analytics events and forwards them to Firebase
 */
class FirebaseAnalyticsHandler (
    private val events: Flow<AppAnalyticsTrigger>,
    private val firebase: FirebaseAnalytics
) {

    /**
     * SupervisorJob keeps one failed subscription from cancelling the scope; after clear, new
     * launches from this scope do not run.
     */
    private val scope : CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun subscribeToAppEvents(): Job = scope.launch {
        events.collect {
            // Triggers matching neither branch are ignored.
            when(it) {
                is AnalyticsEvent.PageView -> {
                    firebase.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                        param(FirebaseAnalytics.Param.SCREEN_NAME, it.page)
                    }
                }
                is AnalyticsEvent.UserDetailsUpdated -> firebase.setUserId(it.userId)
            }
        }
    }

    fun clear() {
        scope.cancel()
    }
}
