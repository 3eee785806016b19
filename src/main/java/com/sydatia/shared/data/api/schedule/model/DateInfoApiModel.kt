/*
 * Carries a schedule entry's date fields as decoded by kotlinx.serialization, mapping snake_case
 * JSON keys to properties and parsing date strings through DateTimeSerializer and DateSerializer.
 */
package com.sydatia.shared.data.api.schedule.model

import com.sydatia.shared.data.api.serialization.DateSerializer
import com.sydatia.shared.data.api.serialization.DateTimeSerializer
import io.islandtime.Date
import io.islandtime.DateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * tbd and all_day have no defaults, so decoding fails when either key is absent.
 */
@Serializable
data class DateInfoApiModel(
    val tbd: Boolean,

    @SerialName("start_datetime")
    @Serializable(with = DateTimeSerializer::class)
    val startDateTime: DateTime?,

    @SerialName("start_date")
    @Serializable(with = DateSerializer::class)
    val startDate: Date?,

    @SerialName("end_date")
    @Serializable(with = DateSerializer::class)
    val endDate: Date?,

    @SerialName("all_day")
    val isAllDay: Boolean
)
