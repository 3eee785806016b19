package com.sydatia.shared.data.api.news

import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.news.model.NewsApiModel
import com.sydatia.shared.data.api.news.model.NewsStoryApiModel

/**
 * API client for news.
 */
interface NewsApiClient {
    /**
     * Story ids here are ints, while most other clients take string ids. Both calls use the same
     * storyId.
     */
    suspend fun fetchRelatedNews(storyId: Int): ApiResult<NewsApiModel>

    suspend fun fetchNewsStory(storyId: Int): ApiResult<NewsStoryApiModel>
}
