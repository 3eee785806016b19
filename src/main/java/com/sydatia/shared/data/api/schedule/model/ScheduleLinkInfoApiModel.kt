/*
 * Carries a link's URL, story image URL and text through kotlinx serialization.
 */
package com.sydatia.shared.data.api.schedule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id has a default (null), so decoded input may omit it.
 */
@Serializable
data class ScheduleLinkInfoApiModel(
    val id: Long? = null,
    val url: String,
    @SerialName("story_image_url") val storyImageUrl: String,
    val text: String
)
