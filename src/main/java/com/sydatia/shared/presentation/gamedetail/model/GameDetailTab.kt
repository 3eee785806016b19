/*
 * Pairs a tab type and its label text with optional tab data, which defaults to null.
 */
package com.sydatia.shared.presentation.gamedetail.model

data class GameDetailTab(
    val type: GameDetailTabType,
    val text: String,
    val data: GameDetailTabData? = null
)
