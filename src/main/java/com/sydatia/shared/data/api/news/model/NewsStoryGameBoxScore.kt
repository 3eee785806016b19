/*
 * Serializable wrapper for an optional box-score string; a missing key decodes to null.
 */
package com.sydatia.shared.data.api.news.model

import kotlinx.serialization.Serializable

@Serializable
public data class NewsStoryGameBoxScore(
    val boxscore: String? = null,
)
