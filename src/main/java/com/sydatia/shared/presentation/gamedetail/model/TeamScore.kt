/*
 * Holds a team's name, its score kept as text, and the flags isWinner and isPosition.
 */
package com.sydatia.shared.presentation.gamedetail.model

data class TeamScore(
    val teamName: String,
    val score: String,
    val isWinner: Boolean,
    val isPosition: Boolean
)
