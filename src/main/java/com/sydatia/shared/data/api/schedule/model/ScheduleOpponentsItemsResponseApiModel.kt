/*
 * Wraps the items array of a schedule opponents JSON response as a typed list.
 */
package com.sydatia.shared.data.api.schedule.model

import kotlinx.serialization.Serializable

@Serializable
data class ScheduleOpponentsItemsResponseApiModel(val items: List<ScheduleOpponentsResponseApiModel>)
