/*
 * Decodes one schedule opponent from JSON with kotlinx.serialization and maps two snake_case keys
 * onto id and prefix.
 */
package com.sydatia.shared.data.api.schedule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Prefix falls back to null when its key is absent.
 */
@Serializable
data class ScheduleOpponentApiModel(
    val name: String,
    val logo: String?,
    val tournament: String,
    @SerialName("opponent_global_id")
    val id: Int?,
    @SerialName("opponent_prefix")
    val prefix: String? = null
)
