@file:JvmName("AdvertisementMetaKt")

package com.sydatia.shared.domain.config.model.ad

/**
 * Google ads always render; Sydatia ads need a non-null image URL.
 */
fun AdvertisementMeta.canRender(): Boolean {
    return when(this) {
        is AdvertisementMeta.GoogleAd -> true
        is AdvertisementMeta.SydatiaAd -> this.adImageUrl != null
    }
}
