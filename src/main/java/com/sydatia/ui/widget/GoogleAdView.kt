/*
 * Wraps an ad manager banner in a frame layout. Construction creates the banner with the given
 * unit id, size and optional listener, loads a first request and adds the banner as the only
 * child. Every request, the first or a refresh, carries each tracking entry as custom targeting.
 * The frame's minimum size comes from the same width and height.
 */
package com.sydatia.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.sydatia.ui.extensions.dpToPx

class GoogleAdView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val adWidth: Int,
    private val adHeight: Int,
    private val adUnitId: String,
    private val adListener: AdListener?,
    private val trackingParams: Map<String, String>
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var adView: AdManagerAdView

    /**
     * The view-system constructors pass a zero size, an empty unit id, no listener and no
     * targeting.
     */
    constructor(context: Context) : this(context, null, 0, 0, 0, "", null, emptyMap())
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0, 0, 0, "", null, emptyMap())
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
        this(context, attrs, defStyleAttr, 0, 0, "", null, emptyMap())
    constructor(
        context: Context,
        adWidth: Int,
        adHeight: Int,
        adUnitId: String,
        adListener: AdListener?,
        trackingParams: Map<String, String>
    ) : this(context, null, 0, adWidth, adHeight, adUnitId, adListener, trackingParams)

    init {
        inflateView()
    }

    /**
     * Starts an ad reload
     */
    fun refreshAd() {
        // The banner is always set during init, so this reuses it and only sends a fresh request
        // built from the same targeting.
        adView.loadAd(buildAdRequest())
    }

    private fun inflateView() {
        val adRequest = buildAdRequest()

        val newAdView = AdManagerAdView(context)
        newAdView.adUnitId = adUnitId
        newAdView.setAdSize(AdSize(adWidth, adHeight))
        adListener?.let {
            newAdView.adListener = adListener
        }

        newAdView.loadAd(adRequest)

        adView = newAdView

        addView(adView)
        // Width and height go unconverted into the ad size and through dpToPx into the minimum
        // size.
        minimumWidth = adWidth.dpToPx()
        minimumHeight = adHeight.dpToPx()
    }

    private fun buildAdRequest(): AdManagerAdRequest = AdManagerAdRequest.Builder().apply {
        for ((key, value) in trackingParams) {
            addCustomTargeting(key, value)
        }
    }.build()

}
