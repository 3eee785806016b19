package com.sydatia.shared.domain.schedule.model

/**
 * Season information for a sport.
 */
data class Season(
    val year: Int,
    val scheduleYear: String,
    val isCurrent: Boolean,
    val rosterId: String,
)
