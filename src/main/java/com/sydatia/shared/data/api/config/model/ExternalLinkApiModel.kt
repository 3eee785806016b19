/*
 * Serializable link: title and url are non-null strings, icon may be null.
 */
package com.sydatia.shared.data.api.config.model

import kotlinx.serialization.Serializable

@Serializable
data class ExternalLinkApiModel(
    val icon: String?,
    val title: String,
    val url: String,
)
