/*
 * Holds the links block of a schedule API response for kotlinx.serialization, mapping the JSON
 * keys gamefiles, postgame and pregame to camel-case properties.
 */
package com.sydatia.shared.data.api.schedule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only gameFiles lacks a default, so decoding needs the gamefiles key while every other link may
 * be absent and becomes null.
 */
@Serializable
data class ScheduleLinksApiModel(
    val tickets: String? = null,
    val audio: String? = null,
    val video: String? = null,
    val livestats: String? = null,
    @SerialName("gamefiles") val gameFiles: List<ScheduleGameFileApiModel>,
    @SerialName("postgame") val postGame: ScheduleLinkInfoApiModel? = null,
    @SerialName("pregame") val preGame: ScheduleLinkInfoApiModel? = null,
    val boxscore: ScheduleLinksBoxScore? = null
)
