/*
 * Serializable error payload holding a required list of message strings.
 */
package com.sydatia.shared.data.api.base.model

import kotlinx.serialization.Serializable

@Serializable
data class ErrorApiModel(
    val messages: List<String>
)
