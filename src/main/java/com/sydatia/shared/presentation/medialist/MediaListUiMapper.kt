/*
 * Turns categorized media into MediaContentUiModel states: Empty, a FlatList holding one tab or
 * category, or a CategorizedList of sections. mapTvMediaCategories reuses mapMediaContent's
 * non-tabbed branch. It then puts live and upcoming sections ahead of the fetched categories and
 * drops sections without previews. injectMobileMediaCategoryAds runs on a finished CategorizedList
 * and interleaves CategoryAd entries, giving Google ads per-slot targeting from
 * AdTargetingProvider.
 */
package com.sydatia.shared.presentation.medialist

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.analytics.AdTargetingProvider
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.base.model.Page
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.media.model.CategorizedMedia
import com.sydatia.shared.domain.media.model.CategoryAd
import com.sydatia.shared.domain.media.model.LiveMediaPreviews
import com.sydatia.shared.domain.media.model.MediaCategoryContent
import com.sydatia.shared.domain.media.model.MediaPreview
import com.sydatia.shared.presentation.medialist.model.MediaContentUiModel

class MediaListUiMapper(
    private val resolver: StringResolver,
    private val adTargetingProvider: AdTargetingProvider
) {
    fun mapMediaContent(
        currentItems: List<MediaPreview>,
        newItems: List<CategorizedMedia>,
        tabbed: Boolean,
        tabId: Int? = null,
        selectedMediaType: MediaType
    ): MediaContentUiModel {
        return when {
            // Empty only when both lists are empty; a non-tabbed call with no new items but some
            // current items still yields a CategorizedList with zero categories.
            newItems.isEmpty() && currentItems.isEmpty() -> MediaContentUiModel.Empty
            // The chosen category's previews are appended after currentItems, so 3 current plus a
            // category of 4 gives a FlatList of 7 previews.
            tabbed -> newItems
                .run {
                    // Falls back to the first category when tabId is null or matches nothing.
                    // Gives null if newItems is empty, so only the current items are kept.
                    tabId?.let { id -> firstOrNull { it.id == id } } ?: firstOrNull()
                }.let { category ->
                    category?.title to (currentItems + category?.previews.orEmpty())
                }.let { (title, items) ->
                    MediaContentUiModel.FlatList(title, items, selectedMediaType)
                }

            else -> MediaContentUiModel.CategorizedList(
                categories = newItems
            )
        }
    }

    /**
     * sportId only decides whether to filter, while the match compares sportType, so a non-zero
     * sportId with a null sportType keeps only previews whose sportType is null.
     */
    fun mapCategoryContent(
        mediaCategory: CategorizedMedia,
        sportId: Int,
        sportType: String?,
        selectedMediaType: MediaType
    ): MediaContentUiModel = MediaContentUiModel.FlatList(
        categoryTitle = mediaCategory.title,
        previews = mediaCategory.run {
            // 0 means no sport filter
            when (sportId) {
                0 -> previews
                else -> previews.filter { it.sportType == sportType }
            }
        },
        mediaType = selectedMediaType
    )

    fun mapTvMediaCategories(
        previews: LiveMediaPreviews,
        categories: Page<CategorizedMedia>
    ) = mapMediaContent(
        currentItems = emptyList(),
        newItems = categories.items,
        tabbed = false, // explicitly force to categorized state to cover categories mapping instead of tabbed state
        tabId = null,
        selectedMediaType = MediaType.MEDIA // unused when not tabbed
    ).let { tabbedContent ->
        previews.asCategoryData().let { categoryTabs ->
            when (tabbedContent) {
                is MediaContentUiModel.CategorizedList -> {
                    // The live and upcoming sections come first, followed by the fetched
                    // categories in their original order.
                    tabbedContent.copy(
                        categories = categoryTabs.toMutableList().apply {
                            // The cast relies on the list built by mapMediaContent from
                            // categories.items, which holds only CategorizedMedia.
                            addAll(tabbedContent.categories as List<CategorizedMedia>)
                        }
                    )
                }

                // With no fetched categories, the live and upcoming sections stand alone; the
                // final filter may still strip both and leave a CategorizedList with no sections.
                MediaContentUiModel.Empty ->
                    if (categoryTabs.isNotEmpty()) {
                        MediaContentUiModel.CategorizedList(categoryTabs)
                    } else {
                        MediaContentUiModel.Empty
                    }

                is MediaContentUiModel.FlatList -> {
                    // A flat result is wrapped as one extra section with ids -1 and 0, placed
                    // after the live and upcoming sections.
                    MediaContentUiModel.CategorizedList(
                        categoryTabs.toMutableList().apply {
                            add(
                                CategorizedMedia(
                                    -1,
                                    0,
                                    title = tabbedContent.categoryTitle.orEmpty(),
                                    previews = tabbedContent.previews
                                )
                            )
                        }
                    )
                }
            }
        }
    }.let { content ->
        when (content) {
            is MediaContentUiModel.CategorizedList -> {
                // This drops every entry that has no previews or is not CategorizedMedia; with no
                // current live items, the upcoming section becomes first.
                content.copy(
                    categories = content.categories
                        .filter { it is CategorizedMedia && it.previews.isNotEmpty() }
                )
            }

            else -> content
        }
    }

    /**
     * The live section has an empty title and isLive true; the upcoming section gets a resolved
     * title; both use -1 for their ids.
     */
    private fun LiveMediaPreviews.asCategoryData() = listOf(
        CategorizedMedia(
            -1,
            -1,
            title = "",
            previews = current,
            isLive = true
        ),
        CategorizedMedia(
            -1,
            -1,
            title = resolver.resolve(StringResource("media_feed_upcoming_live")),
            previews = upcoming,
            isLive = false
        )
    )

    fun injectMobileMediaCategoryAds(
        media: MediaContentUiModel,
        meta: AdvertisementMeta?
    ): MediaContentUiModel {
        // Ads are added only to a CategorizedList with ad metadata; every other input is returned
        // unchanged.
        if (meta == null || media !is MediaContentUiModel.CategorizedList) {
            return media
        }
        val categories = media.categories

        if (categories.isEmpty()) {
            return media
        }

        // With 12 categories, the first stands alone and the other 11 split into chunks of 5, 5
        // and 1. Ads follow index 0 and each full chunk, giving the order cat0, ad, cat1–5, ad,
        // cat6–10, ad, cat11.
        val insertionInterval = 5
        return categories
            .subList(
                fromIndex = 1,
                toIndex = categories.size,
            )
            .chunked(insertionInterval).run {
                toMutableList().apply {
                    // The first category is isolated so that an ad always directly follows it.
                    add(0, listOf(categories.first()))
                }
            }
            .flatMapIndexed { index, list ->
                when {
                    list.size == insertionInterval || index == 0 -> {

                        // The slot number is 1-based, so the three ads in the example above get 1,
                        // 2 and 3.
                        val categoryParams =
                            adTargetingProvider.getCategorizedMediaAdParams(index + 1)

                        // Only GoogleAd metadata receives per-slot targeting; any other metadata
                        // is reused as-is for every slot.
                        when (meta) {
                            is AdvertisementMeta.GoogleAd -> meta.copy(
                                targetingParams = categoryParams
                            )

                            else -> meta
                        }.let { finalMeta ->
                            list + CategoryAd(finalMeta)
                        }
                    }

                    else -> list
                }
            }.let { currentItemsWithAds ->
                MediaContentUiModel.CategorizedList(currentItemsWithAds)
            }
    }
}
