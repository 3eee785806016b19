/*
 * Maps a JSON object's "roster" array into players; decoding fails if that key is absent, since it
 * has no default.
 */
package com.sydatia.shared.data.api.roster.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayerRosterApiModel(
    @SerialName("roster")
    val players: List<PlayerApiModel>
)
