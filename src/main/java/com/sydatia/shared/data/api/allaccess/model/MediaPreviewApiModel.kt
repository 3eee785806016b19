/*
 * Holds one media preview decoded from JSON with kotlinx.serialization, renaming snake_case keys
 * and parsing both UTC dates through DateTimeSerializer.
 */
package com.sydatia.shared.data.api.allaccess.model

import com.sydatia.shared.data.api.base.model.MediaFormatApiModel
import com.sydatia.shared.data.api.serialization.DateTimeSerializer
import io.islandtime.DateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails when id, title, date_utc, format, blackedOut or poster is absent, since they have
 * no defaults; other absent keys fall back to null, except sportName, which becomes an empty
 * string.
 */
@Serializable
data class MediaPreviewApiModel(
    val id: String,
    val title: String,
    val description: String? = null,
    @SerialName("date_utc")
    @Serializable(with = DateTimeSerializer::class)
    val startDateTime: DateTime,
    @SerialName("dateend_utc")
    @Serializable(with = DateTimeSerializer::class)
    val endDateTime: DateTime? = null,
    @SerialName("sport_title")
    val sportName: String? = "",
    val format: MediaFormatApiModel,
    val blackedOut: Boolean,
    val poster: String,
    val duration: Double? = null,
    @SerialName("is_live")
    val isLive: Boolean? = null,
    @SerialName("category_name")
    val categoryName: String? = null,
    @SerialName("category_id")
    val categoryId: Int? = null,
)
