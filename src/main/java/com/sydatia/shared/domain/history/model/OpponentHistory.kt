/*
 * Combines grouped statistics with a list of past game results and a date-range string.
 */
package com.sydatia.shared.domain.history.model

data class OpponentHistory(
    val statGroups: List<GameStatGroup>,
    val gameHistoryDateRange: String,
    val gameHistory: List<PreviousGameResult>
)
