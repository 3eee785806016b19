/*
 * Contract for loading an interstitial ad for an activity with custom targeting, with a no-op
 * dismissal callback by default.
 */
package com.sydatia.ui.main

import android.app.Activity

interface InterstitialAdProvider {
    fun loadGoogleAd(
        activity: Activity,
        adUnitId: String,
        params: Map<String, String>,
        onDismiss: () -> Unit = {}
    )
}
