/*
 * Serializable name/value string pair mapped to the capitalized JSON keys "Name" and "Value".
 */
package com.sydatia.shared.data.api.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserAttributesApiModel(
    @SerialName("Name")
    val name: String,
    @SerialName("Value")
    val value: String
)
