/*
 * Holds one game's result decoded from JSON, with snake_case keys mapped onto the Kotlin
 * properties.
 */
package com.sydatia.shared.data.api.schedule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Scores stay strings, and every field except inProgressInfo must be present and non-null for
 * decoding to succeed.
 */
@Serializable
data class ResultsApiModel(
    val game: String,
    val status: GameResultApiModel,
    @SerialName("team_score") val teamScore: String,
    @SerialName("opponent_score") val opponentScore: String,
    @SerialName("prescore_info") val preScoreInfo: String,
    @SerialName("postscore_info") val postScoreInfo: String,
    @SerialName("inprogress_info") val inProgressInfo: String?
)
