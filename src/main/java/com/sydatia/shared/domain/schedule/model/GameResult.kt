package com.sydatia.shared.domain.schedule.model

/**
 * Result of a game.
 */
sealed class GameResult {
    /**
     * Score-based result with its win result.
     */
    data class Score(
        val result: WinResult,
        val teamScore: String,
        val opponentScore: String,
        val postScoreInfo: String? = null,
    ) : GameResult()

    /**
     * Position-based result.
     */
    data class Position(
        val result: String,
    ) : GameResult()

    /**
     * No result.
     */
    object None : GameResult()
}
