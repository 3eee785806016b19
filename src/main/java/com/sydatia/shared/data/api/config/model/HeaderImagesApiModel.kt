/*
 * Holds serializable lists of header image strings; every list except `default` has a default
 * value, so input may omit it.
 */
package com.sydatia.shared.data.api.config.model

import kotlinx.serialization.Serializable

@Serializable
data class HeaderImagesApiModel(
    val allaccess: List<String>? = null,
    val `default`: List<String>?,
    val galleries: List<String>? = null,
    val teams: List<String>? = null,
)
