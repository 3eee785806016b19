/*
 * Serializable holder of a required url and an optional credit, which is null when absent.
 */
package com.sydatia.shared.data.api.news.model

import kotlinx.serialization.Serializable

@Serializable
data class ImageEnclosureApiModel(
    val credit: String? = null,
    val url: String,
)
