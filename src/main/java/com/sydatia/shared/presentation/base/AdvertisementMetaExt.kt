/*
 * Replaces the targeting parameters on Google ad metadata, overwriting any existing ones; any
 * other metadata, including null, is returned as is.
 */
package com.sydatia.shared.presentation.base

import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta

fun AdvertisementMeta?.appendAdTargetingParams(params: Map<String, String>): AdvertisementMeta? =
    when (this) {
        is AdvertisementMeta.GoogleAd -> this.copy(targetingParams = params)
        else -> this
    }
