// Stand-in for the Google Mobile Ads SDK's Ad Manager interstitial: every load answers "no fill", so none is ever shown.
package com.google.android.gms.ads.admanager

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds

abstract class AdManagerInterstitialAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(
            context: Context,
            adUnitId: String,
            request: AdManagerAdRequest,
            callback: AdManagerInterstitialAdLoadCallback
        ) {
            MobileAds.answerNoFill { error -> callback.onAdFailedToLoad(error) }
        }
    }
}
