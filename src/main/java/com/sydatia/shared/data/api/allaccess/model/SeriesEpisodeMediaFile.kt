/*
 * Models one series episode media item decoded from JSON by kotlinx.serialization. Snake_case keys
 * are mapped through @SerialName, date_utc is parsed into an Island Time DateTime by
 * DateTimeSerializer, and formats holds a nested SeriesEpisodeMediaFileFormats object.
 */
package com.sydatia.shared.data.api.allaccess.model

import com.sydatia.shared.data.api.serialization.DateTimeSerializer
import io.islandtime.DateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeriesEpisodeMediaFile(
    val favorited: Boolean? = null,
    val favorites: Int,
    val views: Int,
    @SerialName("category_id")
    val categoryId: Int? = null,
    val duration: Float? = null,
    val state: String,
    val id: String,
    val prismId: String? = null,
    val title: String,
    val description: String? = null,
    @SerialName("date_utc")
    @Serializable(with = DateTimeSerializer::class)
    val dateUtc: DateTime,
    @SerialName("story_id")
    val storyId: Int? = null,
    @SerialName("sport_id")
    val sportId: Int? = null,
    @SerialName("sport_shortname")
    val sportShortname: String? = null,
    @SerialName("sport_abbreviation")
    val sportAbbreviation: String? = null,
    @SerialName("global_sport_shortname")
    val globalSportShortname: String? = null,
    @SerialName("category_name")
    val categoryName: String? = null,
    @SerialName("sport_title")
    val sportTitle: String? = null,
    @SerialName("game_id")
    val gameId: String? = null,
    @SerialName("app_exclusive")
    val appExclusive: Boolean,
    val type: String? = null,
    val format: String,
    val authorized: Boolean,
    val blackedOut: Boolean,
    val blackedOutMessage: String? = null,
    val packages: String? = null,
    val free: Boolean,
    @SerialName("auth_only_required")
    val authOnlyRequired: Boolean,
    val premium: Boolean,
    @SerialName("use_preroll")
    val usePreroll: Boolean,
    val formats: SeriesEpisodeMediaFileFormats,
    val poster: String? = null,
    val watchers: String? = null,
    val adTagUrl: String? = null,
    val test: Boolean
)
