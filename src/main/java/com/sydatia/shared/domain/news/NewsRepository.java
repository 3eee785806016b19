package com.sydatia.shared.domain.news;

import com.sydatia.shared.domain.base.RepositoryResult;
import com.sydatia.shared.domain.base.model.Sport;
import com.sydatia.shared.domain.news.model.NewsStory;
import com.sydatia.shared.domain.news.model.NewsStoryLink;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NewsRepository {
    /**
     * Suspend call that may return the coroutine suspension marker.
     */
    @Nullable
    Object getNewsStory(int id, @NotNull Continuation<? super RepositoryResult<NewsStory>> completion);

    @Nullable
    Object getRelatedNews(
            @NotNull String mediaId,
            @NotNull Sport sport,
            @NotNull Continuation<? super RepositoryResult<List<NewsStory>>> completion
    );

    /**
     * Not suspending; declared non-null, so callers always get a list, never null.
     */
    @NotNull
    List<NewsStoryLink> getCachedNewsLinks();
}
