/*
 * Serializable inner envelope whose "data" key holds the JSON array, decoded into a List of
 * Series.
 */
package com.sydatia.shared.data.api.allaccess.model

import kotlinx.serialization.Serializable

@Serializable
data class SeriesDataApi(
    val data: List<Series>
)
