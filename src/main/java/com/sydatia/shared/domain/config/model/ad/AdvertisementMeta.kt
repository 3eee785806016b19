package com.sydatia.shared.domain.config.model.ad

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Ad configuration shared by all ad sources: frequency, size,
 * type and source of the ad.
 */
sealed class AdvertisementMeta(
    open val frequency: Int,
    open val width: Int,
    open val height: Int,
    open val type: AdvertisementType,
    open val adSource: AdSource
) {
    /**
     * Parcelable is declared on each subclass, not on the sealed base. adSource defaults to GOOGLE
     * and targetingParams to an empty map.
     */
    @Parcelize
    data class GoogleAd(
        override val frequency: Int,
        override val width: Int,
        override val height: Int,
        override val type: AdvertisementType,
        override val adSource: AdSource = AdSource.GOOGLE,
        val adUnitId: String,
        val targetingParams: Map<String, String> = emptyMap()
    ) : AdvertisementMeta(frequency, width, height, type, adSource) , Parcelable

    /**
     * A null adImageUrl makes canRender return false, while a null adLink does not affect it.
     * adSource defaults to SYDATIA.
     */
    @Parcelize
    data class SydatiaAd(
        override val frequency: Int,
        override val width: Int,
        override val height: Int,
        override val type: AdvertisementType,
        override val adSource: AdSource = AdSource.SYDATIA,
        val adLocationId: String,
        val adImageUrl: String?,
        val adLink: String?) : AdvertisementMeta(frequency, width, height, type, adSource),
        Parcelable
}
