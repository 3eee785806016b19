/*
 * Serializable model that reads the JSON keys "username" and "account" into email and id; both
 * default to null, so either key may be absent.
 */
package com.sydatia.shared.data.api.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SelsatroSdkDataModel(
	@SerialName("username")
	val email: String? = null,
	@SerialName("account")
	val id: String? = null
)
