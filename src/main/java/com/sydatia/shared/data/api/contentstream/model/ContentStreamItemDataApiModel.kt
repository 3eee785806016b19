/*
 * Defines the data models for content-stream items, which are decoded from JSON with
 * kotlinx.serialization. The custom ContentStreamItemDataSerializer on the sealed class chooses
 * which subclass an item becomes. Each subclass's generated serializer maps its own fields, and
 * @SerialName renames JSON keys to Kotlin property names. Timestamps are parsed into island-time
 * DateTime values by DateTimeSerializer. A property with a default value may be left out of the
 * JSON.
 */
package com.sydatia.shared.data.api.contentstream.model

import com.sydatia.shared.data.api.base.model.ImageApiModel
import com.sydatia.shared.data.api.base.model.MediaFormatApiModel
import com.sydatia.shared.data.api.serialization.ContentStreamItemDataSerializer
import com.sydatia.shared.data.api.serialization.DateTimeSerializer
import io.islandtime.DateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serializer named here takes the place of kotlinx's default polymorphic handling, so the
 * subclass is picked by ContentStreamItemDataSerializer, not by a built-in class discriminator.
 */
@Serializable(with = ContentStreamItemDataSerializer::class)
sealed class ContentStreamItemDataApiModel {

    @Serializable
    data class StoryApiModel(
        val id: Int,
        val title: String,
        @SerialName("teaser") val teaserText: String?,
        @Serializable(with = DateTimeSerializer::class) val date: DateTime,
        val sport: SportApiModel,
        @SerialName("content_image_url") val imageUrl: String?,
        @SerialName("content_url") val contentUrl: String,
        val redirect_absolute_url: String? = null,
        @SerialName("image_alt_text") val imageAltText: String? = null
    ) : ContentStreamItemDataApiModel()

    @Serializable
    data class PodcastApiModel(
        val id: Int,
        val sport: SportApiModel?,
        val title: String,
        @SerialName("publish_date") @Serializable(with = DateTimeSerializer::class) val date: DateTime,
        @SerialName("content_image_url") val imageUrl: String?,
        val url: String,
        val audioStreamUrl: String,
        @SerialName("content_id") val contentId: String,
        val duration: String,
        val description: String? = null,
        @SerialName("image_alt_text") val imageAltText: String? = null
    ) : ContentStreamItemDataApiModel()

    /**
     * The list image comes from content_image_url, while galleryImages holds nested objects
     * decoded as GalleryImageApiModel.
     */
    @Serializable
    data class GalleryApiModel(
        val id: Int,
        val title: String,
        val sport: SportApiModel?,
        @Serializable(with = DateTimeSerializer::class) val date: DateTime,
        @SerialName("content_image_url") val previewImage: String?,
        @SerialName("gallery_images") val galleryImages: List<GalleryImageApiModel>,
        @SerialName("url") val contentUrl: String
    ) : ContentStreamItemDataApiModel()

    /**
     * The id is a String here, not an Int as in the other types. previewImage is read from the
     * "high" key as a nested ImageApiModel object, not as a URL string.
     */
    @Serializable
    data class YouTubeApiModel(
        val id: String,
        val title: String,
        @SerialName("published_date") @Serializable(with = DateTimeSerializer::class) val publishedDate: DateTime,
        @SerialName("content_date") @Serializable(with = DateTimeSerializer::class) val contentDate: DateTime,
        @SerialName("high") val previewImage: ImageApiModel,
        @SerialName("url") val contentUrl: String
    ) : ContentStreamItemDataApiModel()

    /**
     * datePosted is read from the JSON key "date".
     */
    @Serializable
    data class InstagramApiModel(
        val id: String,
        @SerialName("date") @Serializable(with = DateTimeSerializer::class) val datePosted: DateTime,
        @SerialName("content_image_url") val contentImageUrl: String?,
        @SerialName("content_id") val contentId: String,
        @SerialName("content_url") val contentUrl: String,
        @SerialName("content_title") val contentTitle: String?
    ) : ContentStreamItemDataApiModel()

    /**
     * "media" holds a single nullable string, not a list.
     */
    @Serializable
    data class TweetApiModel(
        val id: String,
        val text: String,
        @SerialName("content_id") val contentId: String,
        @SerialName("date") @Serializable(with = DateTimeSerializer::class) val datePosted: DateTime,
        @SerialName("content_url") val contentUrl: String,
        val user: TwitterUserApiModel,
        @SerialName("media") val mediaUrl: String?
    ) : ContentStreamItemDataApiModel()

    /**
     * poster is non-null and has no default, so a null content_image_url fails decoding.
     */
    @Serializable
    data class AllAccessApiModel(
        val id: Int,
        val sport: SportApiModel,
        val title: String,
        @Serializable(with = DateTimeSerializer::class) val date: DateTime,
        @SerialName("content_image_url") val poster: String,
        @SerialName("content_url") val contentUrl: String,
        val format: MediaFormatApiModel,
        val duration: String? = null
    ) : ContentStreamItemDataApiModel()

    /**
     * Only content_id is mapped for this item type.
     */
    @Serializable
    data class AdApiModel(
        @SerialName("content_id") val contentId: String
    ) : ContentStreamItemDataApiModel()

    /**
     * Only the id is mapped for this item type.
     */
    @Serializable
    data class FacebookApiModel(
        val id: String
    ) : ContentStreamItemDataApiModel()
}
