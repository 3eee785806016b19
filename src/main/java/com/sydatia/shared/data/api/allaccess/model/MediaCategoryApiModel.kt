/*
 * Serializable record pairing an Int id with a name; both fields are required.
 */
package com.sydatia.shared.data.api.allaccess.model

import kotlinx.serialization.Serializable

@Serializable
data class MediaCategoryApiModel(
    val id: Int,
    val name: String,
)
