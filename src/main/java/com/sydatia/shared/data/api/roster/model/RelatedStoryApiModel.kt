/*
 * Describes one related story as kotlinx.serialization reads it, with both date fields parsed into
 * Date values by DateSerializer.
 */
package com.sydatia.shared.data.api.roster.model

import com.sydatia.shared.data.api.serialization.DateSerializer
import io.islandtime.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only primary_image may be null in the JSON; every other field must hold a value.
 */
@Serializable
data class RelatedStoryApiModel(
    val created : @Serializable(with = DateSerializer::class) Date,
    val filename : String,
    val headline : String,
    val postdate : @Serializable(with = DateSerializer::class) Date,
    @SerialName("primary_image") val primaryImage : String?,
    @SerialName("story_id") val storyId : Long,
    val summary : String
)
