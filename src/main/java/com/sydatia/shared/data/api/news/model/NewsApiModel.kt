/*
 * Serializable wrapper with one required field, stories, a list of NewsStoryApiModel entries.
 */
package com.sydatia.shared.data.api.news.model

import kotlinx.serialization.Serializable

@Serializable
data class NewsApiModel(
    val stories: List<NewsStoryApiModel>,
)
