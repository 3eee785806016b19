/*
 * Deserializes a related-stories response: the story list plus the roster player id it belongs to,
 * read from snake_case JSON keys.
 */
package com.sydatia.shared.data.api.roster.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RelatedStoriesApiResponse(
    @SerialName("related_stories") val relatedStories : List<RelatedStoryApiModel>,
    @SerialName("rp_id") val rosterPlayerId : String
)
