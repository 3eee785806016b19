// Stand-in for the Google Mobile Ads SDK's banner listener.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {
    }

    open fun onAdFailedToLoad(adError: LoadAdError) {
    }
}
