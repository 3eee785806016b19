/*
 * Holds one promotional link for a game, with its display title.
 */
package com.sydatia.shared.data.api.schedule.model

import kotlinx.serialization.Serializable

@Serializable
data class GamePromotionLinksApiModel(
    val link: String,
    val title: String,
)
