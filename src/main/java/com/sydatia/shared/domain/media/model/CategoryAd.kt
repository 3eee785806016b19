/*
 * Wraps advertisement metadata as category content alongside media groups.
 */
package com.sydatia.shared.domain.media.model

import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.utils.UUID

data class CategoryAd (
    val info: AdvertisementMeta,
    override val id: String = UUID.randomUUIDAsString(),
) : MediaCategoryContent()
