/*
 * Serializable sport entry read from snake_case JSON keys; the short name is required, and a
 * missing sport id decodes to null.
 */
package com.sydatia.shared.data.api.news.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class NewsSportApiModel(
    @SerialName("primary_global_sport_shortname") val sportShortName: String,
    @SerialName("sport_id") val sportId: Int? = null,
)
