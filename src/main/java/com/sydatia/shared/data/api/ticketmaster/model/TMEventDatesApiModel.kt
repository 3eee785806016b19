/*
 * Holds an event's date block, decoded with kotlinx.serialization.
 */
package com.sydatia.shared.data.api.ticketmaster.model

import kotlinx.serialization.Serializable

/**
 * Decoding fails without start or spanMultipleDays; a missing timezone becomes null.
 */
@Serializable
data class TMEventDatesApiModel(
    val start: TMEventStartDateApiModel,
    val timezone: String? = null,
    val spanMultipleDays: Boolean,
)
