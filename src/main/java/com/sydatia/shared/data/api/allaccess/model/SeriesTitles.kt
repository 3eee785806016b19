/*
 * Serializable pairing of a string id with a title.
 */
package com.sydatia.shared.data.api.allaccess.model

import kotlinx.serialization.Serializable

@Serializable
public data class SeriesTitles(
    val id: String,
    val title: String,
)
