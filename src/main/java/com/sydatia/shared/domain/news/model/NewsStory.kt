/*
 * Immutable domain record of a news story; its games reuse the API data-layer box score type.
 */
package com.sydatia.shared.domain.news.model

import com.sydatia.shared.data.api.news.model.NewsStoryGameBoxScore
import com.sydatia.shared.domain.base.model.Sport

/**
 * Only games and redirectAbsoluteUrl default to null, so callers may omit just those two.
 */
data class NewsStory(
    val id: String,
    val title: String,
    val previewImageUrl: String,
    val displayDate: String,
    val byline: String,
    val photoCredit: String?,
    val bodyText: String,
    val storyLinks: List<NewsStoryLink>,
    val category: String,
    val sport: Sport,
    val allAccessVideoId: Int?,
    val contentLinkUrl: String,
    val games: List<NewsStoryGameBoxScore>? = null,
    val redirectAbsoluteUrl: String? = null
)
