/*
 * Declares news lookups: one story by int id, and related stories by a string story id and a
 * Sport.
 */
package com.sydatia.shared.domain.news

import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.news.model.NewsStory
import com.sydatia.shared.domain.news.model.NewsStoryLink

interface NewsRepository {
    suspend fun getNewsStory(id: Int): RepositoryResult<NewsStory>

    suspend fun getRelatedNews(storyId: String, sport: Sport): RepositoryResult<List<NewsStory>>

    /**
     * Read without suspending.
     */
    val cachedNewsLinks: List<NewsStoryLink>
}
