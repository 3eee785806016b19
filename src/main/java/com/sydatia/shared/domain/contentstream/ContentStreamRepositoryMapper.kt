/*
 * Converts content-stream API items into domain ContentItem previews and places ad items among
 * them at a fixed spacing. The ad-aware mapContentItems first calls the list-only overload, which
 * sends each item to the mapper for its data subtype. It then inserts ContentItem.Ad entries built
 * by mapAdMetaData. It returns ContentData holding the list and a count of trailing items after
 * the last ad, so spacing can continue on the next page. The class keeps no mutable state: dates
 * go through dateTimeUtils, labels through stringResolver, and ad targeting through
 * adTargetingProvider.
 */
package com.sydatia.shared.domain.contentstream

import com.sydatia.shared.data.api.base.model.MediaFormatApiModel
import com.sydatia.shared.data.api.contentstream.model.ContentStreamItemApiModel
import com.sydatia.shared.data.api.contentstream.model.ContentStreamItemDataApiModel
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.analytics.AdTargetingProvider
import com.sydatia.shared.domain.base.BaseMapper
import com.sydatia.shared.domain.base.datetime.DateFormat
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.config.model.ad.canRender
import com.sydatia.shared.domain.contentstream.model.ContentData
import com.sydatia.shared.domain.contentstream.model.ContentItem
import com.sydatia.shared.utils.HtmlUtils
import com.sydatia.shared.utils.UUID
import com.sydatia.shared.utils.datetime.DateTimeUtils

class ContentStreamRepositoryMapper(
    private val dateTimeUtils: DateTimeUtils,
    private val adTargetingProvider: AdTargetingProvider,
    private val stringResolver: StringResolver
) : BaseMapper() {

    /**
     * numberOfStories is the number of items already shown since the last ad on earlier pages; it
     * moves the first ad earlier so the spacing carries on across pages. hasAdVariables is only
     * forwarded to the targeting provider.
     */
    fun mapContentItems(
        items: List<ContentStreamItemApiModel>,
        adsMetaData: AdvertisementMeta?,
        numberOfStories: Int,
        nextPageNumber: Int,
        hasAdVariables: Boolean = true
    ): ContentData {

        val content =
            mapContentItems(items).toMutableList()

        // adSequenceId counts ads from 1. lastAdIndex starts at -1 - numberOfStories, so when no
        // ad is inserted the trailing count works out to content.size + numberOfStories and keeps
        // growing across pages without ads.
        var adSequenceId = 1
        var lastAdIndex = -1 - numberOfStories
        if (adsMetaData != null && adsMetaData.canRender()) {
            // Insert at most five ads, one after every `frequency` items
            val numberOfAdsToRender = content.size / adsMetaData.frequency
            val adFrequency = if (numberOfAdsToRender > 5) 5 else numberOfAdsToRender
            // Each insertion grows the list by one, so the end bound adds the planned ad count to
            // the item count.
            val adIndexEnd = content.size + adFrequency
            // Example: with frequency 4, numberOfStories 0 and 10 items, 10 / 4 gives 2 ads and an
            // end of 12. The loop visits 4 and 9, stepping by 5 (four items plus the ad), and
            // stops at 14, leaving four items between ads. With numberOfStories 2 the first ad
            // lands at index 2 instead.
            for (adIndex in (adsMetaData.frequency - numberOfStories)..adIndexEnd step (adsMetaData.frequency + 1)) {
                // Because adSequenceId starts at 1, this guard allows at most five inserts,
                // whatever the loop range allows.
                if (adSequenceId < 6) {
                    // Insertion shifts later items right, which is why indices refer to the
                    // growing list and the step includes the ad slot.
                    content.add(
                        adIndex,
                        mapAdMetaData(
                            adsMetaData,
                            adSequenceId,
                            (nextPageNumber - 1) * 50,
                            hasAdVariables
                        )
                    )
                    adSequenceId++
                    lastAdIndex = adIndex
                }
            }
        }

        // Items after the last ad carry into the next page, capped at the frequency so the next
        // page's first ad index (frequency - offset) is never negative, e.g. after the five-ad cap.
        val itemsSinceLastAd = content.size - 1 - lastAdIndex
        // Continuing the example, 12 entries with the last ad at 9 leave 2 items to carry over.
        // With null adsMetaData the count is not capped. With ads present but not renderable it is
        // capped at frequency.
        return ContentData(content, adsMetaData?.let { itemsSinceLastAd.coerceAtMost(it.frequency) } ?: itemsSinceLastAd)
    }

    fun mapContentItems(items: List<ContentStreamItemApiModel>): List<ContentItem> {
        // mapNotNull silently drops items whose data is not one of the seven handled subtypes. An
        // exception thrown by a mapper, such as mapAllAccessContent, aborts the whole list
        // instead.
        return items.mapNotNull { item ->
            when (item.data) {
                is ContentStreamItemDataApiModel.StoryApiModel ->
                    mapStory(item.data)

                is ContentStreamItemDataApiModel.InstagramApiModel ->
                    mapInstagramContent(item.data)

                is ContentStreamItemDataApiModel.TweetApiModel ->
                    mapTweetContent(item.data)

                is ContentStreamItemDataApiModel.YouTubeApiModel ->
                    mapYouTubeContent(item.data)

                is ContentStreamItemDataApiModel.GalleryApiModel ->
                    mapImageGallery(item.data)

                is ContentStreamItemDataApiModel.AllAccessApiModel ->
                    mapAllAccessContent(item.data)

                is ContentStreamItemDataApiModel.PodcastApiModel ->
                    mapPodcastContent(item.data)

                else -> null
            }
        }
    }

    /**
     * Each ad gets a fresh random UUID, so repeated ads built from the same metadata still have
     * distinct ids.
     */
    fun mapAdMetaData(
        adsMetaData: AdvertisementMeta,
        adSequenceId: Int,
        amountOfStories: Int,
        hasAdVariables: Boolean
    ): ContentItem {

        val customLabelParams =
            adTargetingProvider.getContentStreamAdParams(
                adSequenceId,
                hasAdVariables
            )

        // Only GoogleAd has its targeting replaced with params for this ad's sequence position;
        // other ad types pass through unchanged.
        val adMetaData = when (adsMetaData) {
            is AdvertisementMeta.GoogleAd -> {
                adsMetaData.copy(targetingParams = customLabelParams)
            }

            else -> adsMetaData
        }

        return ContentItem.Ad(UUID.randomUUIDAsString(), adMetaData)
    }

    /**
     * Follows the same GoogleAd-only pattern as mapAdMetaData, but the targeting params come from
     * the sport name instead of a sequence id.
     */
    fun mapPresentedByAdMetadata(adMeta: AdvertisementMeta, sportName: String): AdvertisementMeta? {

        val customLabelParams =
            adTargetingProvider.getContentStreamPresentedBy(sportName)

        return when (adMeta) {
            is AdvertisementMeta.GoogleAd -> adMeta.copy(targetingParams = customLabelParams)
            else -> adMeta
        }
    }

    fun mapStory(
        model: ContentStreamItemDataApiModel.StoryApiModel
    ): ContentItem.StoryPreview {
        // The teaser is cleaned only when present. The title goes through unicode parsing, which
        // mapGallery and the other mappers do not apply.
        return ContentItem.StoryPreview(
            id = model.id.toString(),
            teaserText = model.teaserText?.let { HtmlUtils.cleanString(it) },
            sportType = model.sport.title,
            displayDate = dateTimeUtils.formatDateTime(model.date, DateFormat.SHORT_MONTH_DAY),
            title = HtmlUtils.parseUnicode(model.title),
            imageUrl = model.imageUrl,
            contentUrl = model.contentUrl,
            redirect_absolute_url = model.redirect_absolute_url,
            imageAltText = model.imageAltText
        )
    }

    fun mapImageGallery(
        model: ContentStreamItemDataApiModel.GalleryApiModel
    ): ContentItem.GalleryPreview {
        // photoCount is the size of the image list, so an empty gallery reports 0. Alt text joins
        // the title and the resolved tag with a hyphen, e.g. "Final-" followed by the tag text.
        return ContentItem.GalleryPreview(
            id = model.id.toString(),
            photoCount = model.galleryImages.size,
            sportType = model.sport?.title,
            displayDate = dateTimeUtils.formatDateTime(model.date, DateFormat.SHORT_MONTH_DAY),
            title = model.title,
            imageUrl = model.previewImage,
            contentUrl = model.contentUrl,
            imageAltText = "${model.title}-${stringResolver.resolve(StringResource("tag_gallery"))}"
        )
    }

    fun mapYouTubeContent(
        model: ContentStreamItemDataApiModel.YouTubeApiModel
    ): ContentItem.YouTubePreview {
        // sportType is always null here. publishedDate is shown as relative time, while
        // displayDate comes from the separate contentDate.
        return ContentItem.YouTubePreview(
            id = model.id,
            publishedDate = dateTimeUtils.getDateTimeAsTimeAgo(model.publishedDate),
            sportType = null,
            displayDate = dateTimeUtils.formatDateTime(model.contentDate, DateFormat.SHORT_MONTH_DAY),
            title = model.title,
            imageUrl = model.previewImage.urlPath,
            contentUrl = model.contentUrl,
            imageAltText = "${model.title}-${stringResolver.resolve(StringResource("media_youtube"))}"
        )
    }

    fun mapTweetContent(
        model: ContentStreamItemDataApiModel.TweetApiModel
    ): ContentItem.TweetPreview {
        return ContentItem.TweetPreview(
            id = model.id,
            timeElapsed = dateTimeUtils.getDateTimeAsTimeAgo(model.datePosted),
            profileImageUrl = model.user.profileImageUrl,
            userName = model.user.userName,
            postContent = model.text,
            mediaUrl = model.mediaUrl,
            contentUrl = model.contentUrl,
            contentId = model.contentId,
            imageAltText = "${model.text}-${stringResolver.resolve(StringResource("label_twitter"))}"
        )
    }

    fun mapInstagramContent(
        model: ContentStreamItemDataApiModel.InstagramApiModel
    ): ContentItem.InstagramPreview {
        // A missing title gives empty alt text rather than null.
        return ContentItem.InstagramPreview(
            id = model.id,
            timeElapsed = dateTimeUtils.getDateTimeAsTimeAgo(model.datePosted),
            imageUrl = model.contentImageUrl,
            imageAltText = model.contentTitle ?: "",
            contentUrl = model.contentUrl,
            contentId = model.contentId
        )
    }

    fun mapAllAccessContent(
        model: ContentStreamItemDataApiModel.AllAccessApiModel
    ): ContentItem.MediaPreview {
        return ContentItem.MediaPreview(
            id = model.id.toString(),
            mediaType = when (model.format) {
                MediaFormatApiModel.AUDIO -> MediaType.AUDIO
                MediaFormatApiModel.VIDEO -> MediaType.VIDEO
                else -> throw IllegalArgumentException(
                    "Unknown content type ${model.format} in ${ContentStreamItemDataApiModel.AllAccessApiModel::class.simpleName} (id=${model.id})"
                )
            },
            duration = mapToDuration(model.duration),
            sportType = model.sport.title,
            displayDate = dateTimeUtils.formatDateTime(model.date, DateFormat.SHORT_MONTH_DAY),
            title = model.title,
            imageUrl = model.poster,
            contentUrl = model.contentUrl,
            description = null,
            captionsUrl = null,
            imageAltText = model.title
        )
    }

    fun mapPodcastContent(
        model: ContentStreamItemDataApiModel.PodcastApiModel
    ): ContentItem.MediaPreview {
        return ContentItem.MediaPreview(
            id = model.id.toString(),
            mediaType = MediaType.PODCAST,
            duration = mapToDuration(model.duration),
            sportType = model.sport?.title ?: "",
            displayDate = dateTimeUtils.formatDateTime(model.date, DateFormat.SHORT_MONTH_DAY),
            title = model.title,
            imageUrl = model.imageUrl,
            contentUrl = model.url,
            description = null,
            captionsUrl = null,
            imageAltText = "${model.title}-${stringResolver.resolve(StringResource("media_podcast"))}"
        )
    }

    fun mapToDuration(duration: String?): String {
        // Null or non-integer text such as "12.5" or "" yields an empty string. "125" passes 125
        // seconds to getSecondsAsTime.
        val durationInt = duration?.toIntOrNull()
        return durationInt?.let {
            dateTimeUtils.getSecondsAsTime(it)
        } ?: ""
    }

}
