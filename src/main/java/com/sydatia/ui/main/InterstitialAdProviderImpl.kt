/*
 * Loads an Ad Manager interstitial with each params entry added as custom targeting, and shows it
 * as soon as it loads. The instance is also the ad's full-screen callback, so a load failure, a
 * show failure and a dismissal all end in adDismissed. adDismissed drops the held ad and calls the
 * stored onDismiss.
 */
package com.sydatia.ui.main

import android.app.Activity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback

class InterstitialAdProviderImpl : FullScreenContentCallback(), InterstitialAdProvider {
    private var interstitialAd: AdManagerInterstitialAd? = null
    private var onDismiss: (() -> Unit)? = null

    override fun loadGoogleAd(
        activity: Activity,
        adUnitId: String,
        params: Map<String, String>,
        onDismiss: () -> Unit
    ) {
        // Stored before loading so that every outcome, including a failed load, can reach it.
        this.onDismiss = onDismiss
        val adManagerAdRequest = AdManagerAdRequest.Builder().let {
            params.forEach { entry ->
                it.addCustomTargeting(entry.key, entry.value)
            }
            it.build()
        }
        AdManagerInterstitialAd.load(activity, adUnitId, adManagerAdRequest,
            object : AdManagerInterstitialAdLoadCallback() {
                // A failed load ends the request as a dismissal would, so the next state update
                // does not ask for the ad again.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    adDismissed()
                }

                override fun onAdLoaded(ad: AdManagerInterstitialAd) {
                    interstitialAd = ad
                    showAd(activity)
                }
            })
    }

    /**
     * Shows if ad has been loaded, else nothing.
     */
    fun showAd(activity: Activity) {
        interstitialAd?.apply {
            // Registering this instance sends dismiss and show-failure events to the overrides
            // below.
            fullScreenContentCallback = this@InterstitialAdProviderImpl
            show(activity)
        }
    }

    override fun onAdDismissedFullScreenContent() = super.onAdDismissedFullScreenContent().also {
        adDismissed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) = super.onAdFailedToShowFullScreenContent(adError).also {
        adDismissed()
    }

    fun adDismissed() {
        // Clearing the ad makes a later showAd do nothing until another load succeeds.
        interstitialAd = null
        onDismiss?.invoke()
    }
}
