/*
 * Describes a series record decoded from the all-access API, mapping snake_case JSON keys to
 * properties and parsing the publish date with a custom serializer.
 */
package com.sydatia.shared.data.api.allaccess.model

import com.sydatia.shared.data.api.serialization.DateTimeSerializer
import io.islandtime.DateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent from the JSON; those without one, such as isLimited, hero
 * and episodeCount, are required, so decoding fails when any is missing.
 */
@Serializable
data class Series(
    val id: Int,
    val title: String,
    val description: String? = null,
    @SerialName("call_to_action_text") val callToActionText: String? = null,
    @SerialName("publish_date") @Serializable(with = DateTimeSerializer::class) val publishDate: DateTime? = null,
    @SerialName("is_limited") val isLimited: Boolean,
    val sports: List<Int>,
    val hero: SeriesHero,
    val landscape: SeriesLandscape? = null,
    val portrait: SeriesPortrait,
    @SerialName("first_episode") val firstEpisode: SeriesEpisode? = null,
    @SerialName("episode_count") val episodeCount: Int
)
