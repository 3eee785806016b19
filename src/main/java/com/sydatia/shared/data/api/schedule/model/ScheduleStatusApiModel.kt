/*
 * Schedule status codes: O decodes to SCHEDULED, A to COMPLETED, C to CANCELED and P to POSTPONED.
 */
package com.sydatia.shared.data.api.schedule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ScheduleStatusApiModel {
    @SerialName("O")
    SCHEDULED,
    @SerialName("A")
    COMPLETED,
    @SerialName("C")
    CANCELED,
    @SerialName("P")
    POSTPONED,
}
