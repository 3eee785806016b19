package com.sydatia.shared.data.api.news;

import com.sydatia.shared.data.api.base.ApiResult;
import com.sydatia.shared.data.api.news.model.NewsApiModel;
import com.sydatia.shared.data.api.news.model.NewsStoryApiModel;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * API client for news.
 */
public interface NewsApiClient {

    /**
     * Story ids here are ints, while most other clients take string ids. Both calls use the same
     * storyId.
     */
    @Nullable
    Object fetchRelatedNews(int storyId, @NotNull Continuation<? super ApiResult<NewsApiModel>> $completion);

    @Nullable
    Object fetchNewsStory(int storyId, @NotNull Continuation<? super ApiResult<NewsStoryApiModel>> $completion);
}
