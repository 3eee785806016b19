/*
 * Serializable model that carries the favorites field as a plain list of strings.
 */
package com.sydatia.shared.data.api.config.model.sport

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteSportsApiModel(
    val favorites: List<String>
)
