/*
 * Describes one opponent entry decoded with kotlinx.serialization, mapping the API's
 * opponent-prefixed JSON keys to shorter property names.
 */
package com.sydatia.shared.data.api.schedule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so each key must be present and non-null when decoding.
 */
@Serializable
data class ScheduleOpponentsResponseApiModel(
    @SerialName("opponentId")
    val id: Int,

    @SerialName("opponentName")
    val name: String,

    @SerialName("opponentWebsite")
    val website: String,

    @SerialName("opponentLocation")
    val location: String,

    @SerialName("opponentConference")
    val conference: Boolean,

    @SerialName("opponentGlobalId")
    val globalId: Int,

    @SerialName("imageId")
    val imageId: Int
)
