/*
 * Decodes one media item from API JSON with kotlinx.serialization, keeping both a `formats` object
 * and a single `format`. Snake-case JSON keys map to Kotlin property names through `@SerialName`,
 * and `date_utc` is converted to a `DateTime` by `DateTimeSerializer`.
 */
package com.sydatia.shared.data.api.allaccess.model

import com.sydatia.shared.data.api.base.model.MediaFormatApiModel
import com.sydatia.shared.data.api.serialization.DateTimeSerializer
import io.islandtime.DateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without defaults must appear in the JSON, or decoding fails. Nullable ones default to
 * null, so their keys may be absent.
 */
@Serializable
data class MediaItemApiModel(
    val id: String,
    val formats: MediaFormatsApiModel,
    val title: String,

    @SerialName("blackedOut")
    val blackedOut: Boolean,

    val format: MediaFormatApiModel,

    @SerialName("sport_id")
    val sportId: Int,

    @SerialName("sport_title")
    val sportTitle: String? = null,

    val description: String? = null,
    val duration: String? = null,

    @SerialName("free")
    val isFree: Boolean,

    @SerialName("authorized")
    val isAuthorized: Boolean,

    @SerialName("premium")
    val isPremium: Boolean,

    val poster: String,

    @SerialName("date_utc")
    @Serializable(with = DateTimeSerializer::class)
    val dateUtc: DateTime,

    @SerialName("category_id")
    val categoryId: Int? = null,

    @SerialName("category_name")
    val categoryName: String? = null,

    val adTagUrl: String? = null,
    val type: MediaTypeApiModel? = null,

    @SerialName("is_live")
    val isLive: Boolean? = null,
)
