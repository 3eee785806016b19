/*
 * Models each entry of a content stream as one of a closed set of variants, so a `when` over
 * ContentItem can be exhaustive without an else branch. Every variant passes a String id to the
 * base constructor. Four variants also implement PreviewContent and override its sportType,
 * displayDate, title, imageUrl and contentUrl, while the Instagram and tweet variants keep their
 * own fields outside that interface.
 */
package com.sydatia.shared.domain.contentstream.model

import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.base.model.PreviewContent
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta

/**
 * Represents an item in a content stream, which can be an advertisement or a content preview.
 * This sealed class allows for different types of content items to be handled uniformly.
 * Restricting the instantiation of this class to subclasses only.
 */

sealed class ContentItem(open val id: String) {

    /**
     * As a data class, two Ad values with the same id and adMeta are equal and share a hashCode;
     * unlike the other variants it overrides id instead of passing a plain parameter.
     */
    data class Ad(
        override val id: String,
        val adMeta: AdvertisementMeta
    ) : ContentItem(id)

    /**
     * This and the remaining variants are plain classes, so equals compares references: two
     * previews built from identical values are not equal, which matters for list diffing or set
     * lookups.
     */
    class MediaPreview(
        id: String,
        val mediaType: MediaType,
        val duration: String?,
        override val sportType: String?,
        override val displayDate: String,
        override val title: String,
        override val imageUrl: String?,
        override val contentUrl: String,
        val captionsUrl: String?,
        val description: String?,
        val imageAltText: String?
    ) : ContentItem(id), PreviewContent

    class GalleryPreview(
        id: String,
        val photoCount: Int,
        override val sportType: String?,
        override val displayDate: String,
        override val title: String,
        override val imageUrl: String?,
        override val contentUrl: String,
        val imageAltText: String?
    ) : ContentItem(id), PreviewContent

    class YouTubePreview(
        id: String,
        val publishedDate: String,
        override val sportType: String?,
        override val displayDate: String,
        override val title: String,
        override val imageUrl: String?,
        override val contentUrl: String,
        val imageAltText: String?
    ) : ContentItem(id), PreviewContent

    /**
     * Does not implement PreviewContent, so code that reads previews through that interface must
     * handle this case separately; imageUrl and contentUrl here are its own properties.
     */
    class InstagramPreview(
        id: String,
        val timeElapsed: String,
        val imageUrl: String?,
        val contentUrl: String,
        val contentId: String,
        val imageAltText: String?
    ) : ContentItem(id)

    /**
     * redirect_absolute_url has a default but comes before imageAltText, which has none, so a
     * caller that leaves it out must pass imageAltText by name.
     */
    class StoryPreview(
        id: String,
        val teaserText: String?,
        override val sportType: String?,
        override val displayDate: String,
        override val title: String,
        override val imageUrl: String?,
        override val contentUrl: String,
        val redirect_absolute_url: String? = null,
        val imageAltText: String?
    ) : ContentItem(id), PreviewContent

    /**
     * Like InstagramPreview, this sits outside PreviewContent; only mediaUrl and imageAltText may
     * be null.
     */
    class TweetPreview(
        id: String,
        val timeElapsed: String,
        val profileImageUrl: String,
        val userName: String,
        val postContent: String,
        val mediaUrl: String?,
        val contentUrl: String,
        val contentId: String,
        val imageAltText: String?
    ) : ContentItem(id)
}
