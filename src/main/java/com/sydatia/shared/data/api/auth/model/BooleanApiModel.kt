/*
 * Serializable wrapper for a single boolean stored under the JSON key result.
 */
package com.sydatia.shared.data.api.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BooleanApiModel(
    @SerialName("result")
    val result: Boolean
)
