/*
 * Serializable sport record with an integer id and a title that may be null.
 */
package com.sydatia.shared.data.api.contentstream.model

import kotlinx.serialization.Serializable

@Serializable
data class SportApiModel(
    val id: Int,
    val title: String?
)
