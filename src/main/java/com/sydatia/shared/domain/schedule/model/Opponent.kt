package com.sydatia.shared.domain.schedule.model

/**
 * Information about the opposing team.
 */
data class Opponent(
    val id: String?,
    val name: String,
    val logoUrl: String,
    val prefix: String?,
)
