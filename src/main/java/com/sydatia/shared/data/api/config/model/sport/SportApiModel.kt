/*
 * Serializable model that maps the serialized keys sport and sportInfo onto the id and detail
 * properties.
 */
package com.sydatia.shared.data.api.config.model.sport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SportApiModel (
    @SerialName("sport")
    val id: String,
    @SerialName("sportInfo")
    val detail: SportInfoApiModel
)
