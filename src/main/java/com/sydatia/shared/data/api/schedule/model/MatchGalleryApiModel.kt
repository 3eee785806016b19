/*
 * Describes one match gallery from the API; JSON keys come from the SerialName values, and the
 * date is parsed by DateTimeSerializer.
 */
package com.sydatia.shared.data.api.schedule.model

import com.sydatia.shared.data.api.serialization.DateTimeSerializer
import io.islandtime.DateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing gallery_date decodes to null.
 */
@Serializable
data class MatchGalleryApiModel(
    @SerialName("gallery_id")
    val id: Long,

    @SerialName("gallery_title")
    val title: String,

    @SerialName("gallery_date")
    @Serializable(with = DateTimeSerializer::class)
    val createdTime: DateTime? = null,

    @SerialName("link_url")
    val link: String,
)
