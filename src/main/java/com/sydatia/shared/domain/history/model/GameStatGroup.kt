/*
 * Bundles a list of GameStat entries under one shared GameStatStyle.
 */
package com.sydatia.shared.domain.history.model

data class GameStatGroup(val style: GameStatStyle, val stats: List<GameStat>)
