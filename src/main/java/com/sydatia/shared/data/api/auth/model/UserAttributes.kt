/*
 * A string name-value pair read from the JSON keys "Name" and "Value", both required.
 */
package com.sydatia.shared.data.api.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserAttributes(
    @SerialName("Name")  val name: String,
    @SerialName("Value") val value: String,
)
