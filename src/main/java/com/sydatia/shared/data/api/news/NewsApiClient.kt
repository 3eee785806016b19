package com.sydatia.shared.data.api.news

import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.news.model.NewsApiModel
import com.sydatia.shared.data.api.news.model.NewsStoryApiModel

/**
 * API client for news.
 */
interface NewsApiClient {
    /**
     * Ids here are ints, while most other clients take string ids. fetchRelatedNews takes a sport
     * id and fetchNewsStory a story id.
     */
    suspend fun fetchRelatedNews(sportId: Int): ApiResult<NewsApiModel>

    suspend fun fetchNewsStory(storyId: Int): ApiResult<NewsStoryApiModel>
}
