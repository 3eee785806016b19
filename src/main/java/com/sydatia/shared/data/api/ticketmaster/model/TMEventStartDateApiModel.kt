/*
 * Models an event's start date for kotlinx.serialization: a required local date, optional time
 * fields and four required boolean flags.
 */
package com.sydatia.shared.data.api.ticketmaster.model

import com.sydatia.shared.data.api.serialization.DateSerializer
import com.sydatia.shared.data.api.serialization.DateTimeSerializer
import io.islandtime.Date
import io.islandtime.DateTime
import kotlinx.serialization.Serializable

/**
 * Decoding fails unless localDate and all four flags are present; localTime and dateTime default
 * to null.
 */
@Serializable
data class TMEventStartDateApiModel(
    @Serializable(with = DateSerializer::class)
    val localDate: Date,
    val localTime: String? = null,
    @Serializable(with = DateTimeSerializer::class)
    val dateTime: DateTime? = null,
    val dateTBD: Boolean,
    val dateTBA: Boolean,
    val timeTBA: Boolean,
    val noSpecificTime: Boolean
)
