/*
 * Holds a decoded history payload: record and streak groups, optional largest and smallest margin
 * games, and a list of previous game results.
 */
package com.sydatia.shared.data.api.history.model

import kotlinx.serialization.Serializable

/**
 * Only the two margin fields may be missing when decoding; they then default to null.
 */
@Serializable
data class HistoryApiModel(
    val allTotalRecords: CurrentStreakApiModel,
    val homeRecords: CurrentStreakApiModel,
    val awayRecords: CurrentStreakApiModel,
    val conferenceRecords: CurrentStreakApiModel,
    val currentStreak: CurrentStreakApiModel,
    val longestStreaks: LongestStreakApiModel,
    val largestMarginOfVictory: PreviousGameResultsApiModel? = null,
    val smallestMarginOfVictory: PreviousGameResultsApiModel? = null,
    val results: List<PreviousGameResultsApiModel>
)
