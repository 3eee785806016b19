/*
 * Decodes a JSON object whose data field maps string keys to SeasonIdsApiModel entries.
 */
package com.sydatia.shared.data.api.roster.model

import com.sydatia.shared.data.api.schedule.model.SeasonIdsApiModel
import kotlinx.serialization.Serializable

@Serializable
data class RosterSeasonsApiModel(
    val data: Map<String, SeasonIdsApiModel>,
)
