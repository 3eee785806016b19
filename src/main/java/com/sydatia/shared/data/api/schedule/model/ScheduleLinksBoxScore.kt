/*
 * Carries one URL string, deserialized by kotlinx.serialization from a JSON key named url.
 */
package com.sydatia.shared.data.api.schedule.model

import kotlinx.serialization.Serializable

@Serializable
data class ScheduleLinksBoxScore(val url: String)
