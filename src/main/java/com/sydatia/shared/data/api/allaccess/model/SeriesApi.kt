/*
 * Serializable outer envelope whose "data" key holds a SeriesDataApi, so decoded items sit at
 * data.data.
 */
package com.sydatia.shared.data.api.allaccess.model

import kotlinx.serialization.Serializable

@Serializable
data class SeriesApi(
    val data: SeriesDataApi
)
