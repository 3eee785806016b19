/*
 * Describes one past game decoded from JSON by kotlinx.serialization, with its date parsed through
 * DateTimeSerializer.
 */
package com.sydatia.shared.data.api.history.model

import com.sydatia.shared.data.api.schedule.model.GameResultApiModel
import com.sydatia.shared.data.api.schedule.model.MatchLocationApiModel
import com.sydatia.shared.data.api.serialization.DateTimeSerializer
import io.islandtime.DateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys opponentScore and teamScore fill the two result score fields, and all other fields
 * keep their own names; the scores and gameLocation accept null, but their keys must still be
 * present since they have no defaults.
 */
@Serializable
data class PreviousGameResultsApiModel(
    @Serializable(DateTimeSerializer::class)
    val gameDate: DateTime,
    val gameLocationIndicator: MatchLocationApiModel,
    val resultStatus: GameResultApiModel,
    @SerialName("opponentScore")
    val resultOpponentScore: String?,
    @SerialName("teamScore")
    val resultTeamScore: String?,
    val gameLocation: String?,
    val opponentName: String
)
