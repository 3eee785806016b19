package com.sydatia.shared.presentation.common

import com.sydatia.shared.domain.analytics.AdTargetingProvider
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.utils.UUID

class TextAdMapper(
    private val adTargetingProvider: AdTargetingProvider,
) {

    /**
     * Maps body text to a text item, followed by an ad item when [meta] is present.
     * When [targeting] is given, the ad gets targeting params for a personnel bio or a story.
     */
    fun mapBodyText(
        text: String,
        meta: AdvertisementMeta?,
        targeting: String? = null,
        isPersonnelBio: Boolean = true
    ): List<TextContentItem> {
        // The text item always comes first, and the ad, if any, is appended after it.
        return buildList {
            add(
                TextContentItem.Text(UUID.randomUUIDAsString(), text)
            )
            meta?.let {
                add(
                    TextContentItem.Ad(
                        UUID.randomUUIDAsString(),
                        targeting?.let { getAdWithTargeting(meta, 0, it, isPersonnelBio) } ?: meta)
                )
            }
        }
    }

    private fun getAdWithTargeting(
        meta: AdvertisementMeta,
        id: Int,
        targeting: String,
        isPersonnelBio: Boolean
    ): AdvertisementMeta {
        val targetParams = if (isPersonnelBio) {
            // The bio ad id is always 0 here, because mapBodyText passes no other value.
            adTargetingProvider.getPersonnelBioAdParams(id, targeting)
        } else {
            adTargetingProvider.getStoryAdParams(targeting)
        }

        // Only GoogleAd carries targeting params; any other ad type is returned unchanged, so the
        // params looked up above go unused.
        return when (meta) {
            is AdvertisementMeta.GoogleAd -> meta.copy(targetingParams = targetParams)
            else -> meta
        }
    }

}
