/*
 * Decodes a delete-account response whose confirmationRequired list may be JSON null.
 */
package com.sydatia.shared.data.api.auth.model

import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountResponseApiModel(
    val confirmationRequired: List<String>?,
)
