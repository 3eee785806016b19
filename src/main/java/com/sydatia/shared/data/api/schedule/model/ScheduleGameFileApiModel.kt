/*
 * Decodes a titled schedule file entry whose link may be missing or null.
 */
package com.sydatia.shared.data.api.schedule.model

import kotlinx.serialization.Serializable

@Serializable
data class ScheduleGameFileApiModel(
    val title: String,
    val link: String? = null
)
