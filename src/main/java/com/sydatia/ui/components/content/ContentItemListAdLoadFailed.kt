/*
 * Turns an ad load failure callback into an AdLoadFailed action carrying the stored item's id and
 * ad source.
 */
package com.sydatia.ui.components.content

import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.contentstream.model.ContentItem
import com.sydatia.shared.presentation.content.ContentStreamContract

internal class ContentItemListAdLoadFailed(
    private val dispatch: (ContentStreamContract.Action) -> Unit,
    private val contentItem: ContentItem,
) {
    /**
     * Ignores adMeta and reads the stored item, which must be a ContentItem.Ad or the cast throws.
     */
    operator fun invoke(@Suppress("UNUSED_PARAMETER") adMeta: AdvertisementMeta) {
        dispatch(
            ContentStreamContract.Action.AdLoadFailed(
                id = contentItem.id,
                source = (contentItem as ContentItem.Ad).adMeta.adSource,
            )
        )
    }
}
