/*
 * Reports an ad that failed to load for the bound category by dispatching AdLoadFailed with that
 * category's id and ad source.
 */
package com.sydatia.ui.media.tabhost

import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.media.model.CategoryAd
import com.sydatia.shared.domain.media.model.MediaCategoryContent
import com.sydatia.shared.presentation.medialist.MediaListContract

internal class AdLoadFailureHandler(
    private val dispatch: (MediaListContract.Action) -> Unit,
    private val category: MediaCategoryContent,
) : (AdvertisementMeta) -> Unit {
    override fun invoke(adMeta: AdvertisementMeta) {
        // Precondition: the bound category must be a CategoryAd, or this cast throws
        // ClassCastException.
        val category = category as CategoryAd
        dispatch(MediaListContract.Action.AdLoadFailed(category.id, category.info.adSource))
    }
}
