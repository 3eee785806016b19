package com.sydatia.shared.domain.schedule.model

/**
 * Sponsor information for a game.
 */
data class Sponsor(
    val imageUrl: String,
    val contentUrl: String?,
)
