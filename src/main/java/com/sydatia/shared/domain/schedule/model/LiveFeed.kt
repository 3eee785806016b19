package com.sydatia.shared.domain.schedule.model

import com.sydatia.shared.domain.base.model.MediaType

/**
 * Information about available live media for a game.
 */
data class LiveFeed(
    val id: String,
    val mediaType: MediaType,
)
