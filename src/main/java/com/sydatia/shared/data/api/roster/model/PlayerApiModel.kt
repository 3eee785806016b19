/*
 * Holds one player record decoded from roster API JSON with kotlinx.serialization, mapping the
 * JSON keys onto Kotlin property names.
 */
package com.sydatia.shared.data.api.roster.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any key except "photos" is missing; "photos" defaults to null when absent.
 */
@Serializable
data class PlayerApiModel(
    @SerialName("player_id") val id: String,
    @SerialName("rp_id") val rosterPlayerId: String,
    @SerialName("name") val name: String,
    @SerialName("firstname") val firstName: String,
    @SerialName("lastname") val lastName: String,
    @SerialName("bio") val biography: String,
    @SerialName("playerinfo") val info: PlayerInfoApiModel,
    @SerialName("photos") val photos: List<PlayerImageApiModel>? = null,
)
