// Stand-in for the Google Mobile Ads SDK's Ad Manager banner: shows nothing, every load answers "no fill".
package com.google.android.gms.ads.admanager

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.MobileAds

class AdManagerAdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adListener: AdListener? = null
    private var adSize: AdSize? = null

    fun setAdSize(adSize: AdSize) {
        this.adSize = adSize
    }

    fun loadAd(request: AdManagerAdRequest) {
        MobileAds.answerNoFill { error -> adListener?.onAdFailedToLoad(error) }
    }
}
