/*
 * Describes a sport decoded from JSON, reading shortName from the "shortname" key.
 */
package com.sydatia.shared.data.api.schedule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScheduleSportApiModel(
    val id: Int,
    val title: String,
    @SerialName("shortname") val shortName: String
)
