/*
 * Decodes an episodes response whose list of SeriesEpisode sits inside a data object.
 */
package com.sydatia.shared.data.api.allaccess.model

import kotlinx.serialization.Serializable

@Serializable
data class SeriesEpisodeApi(
    val data: Data,
) {
    @Serializable
    data class Data(val episodes: List<SeriesEpisode>)
}
