/*
 * Serializable paging metadata; the JSON key page_length maps to pageLength, and the other keys
 * match their property names.
 */
package com.sydatia.shared.data.api.allaccess.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeriesPagination(
    val total: Int,
    val page: Int,
    @SerialName("page_length") val pageLength: Int,
    val offset: Int,
)
