/*
 * Decodes one image entry; all five fields are required and non-null.
 */
package com.sydatia.shared.data.api.ticketmaster.model

import kotlinx.serialization.Serializable

@Serializable
data class TMImageApiModel(
    val ratio: String,
    val url: String,
    val width: Int,
    val height: Int,
    val fallback: Boolean
)
