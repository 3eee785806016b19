/*
 * Serializable wrapper whose only field, data, carries a list of SeriesEpisode values.
 */
package com.sydatia.shared.data.api.allaccess.model

import kotlinx.serialization.Serializable

@Serializable
data class EpisodeApi(
    val data: List<SeriesEpisode>,
)
