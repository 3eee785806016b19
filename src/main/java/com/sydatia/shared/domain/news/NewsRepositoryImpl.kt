/*
 * Loads single news stories and related-news lists through the API client, turning each raw
 * response into a RepositoryResult via the mapper and then into domain stories. getNewsStory also
 * resolves the story's sport through ConfigRepository before mapping. On success it replaces the
 * link list that cachedNewsLinks exposes. Mapping failures are caught and returned as error
 * results instead of being thrown, and a missing API result passes the API error along unchanged.
 */
package com.sydatia.shared.domain.news

import com.sydatia.shared.data.api.news.NewsApiClient
import com.sydatia.shared.data.api.news.model.NewsApiModel
import com.sydatia.shared.data.api.news.model.NewsStoryApiModel
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.news.model.NewsStory
import com.sydatia.shared.domain.news.model.NewsStoryLink

internal class NewsRepositoryImpl(private val newsApiClient: NewsApiClient,
                                  private val mapper: NewsRepositoryMapper,
                                  private val configRepository: ConfigRepository) : NewsRepository {
    /**
     * Holds the links of the last story that getNewsStory mapped successfully; it starts empty and
     * is overwritten, not merged, on each success.
     */
    private var _cachedNewsLinks: List<NewsStoryLink> = emptyList()
    override val cachedNewsLinks: List<NewsStoryLink>
        get() = _cachedNewsLinks

    override suspend fun getNewsStory(storyId: Int): RepositoryResult<NewsStory> {
        val storyResult = fetchNewsStory(storyId)
        return storyResult.result?.let {
            try {
                // a story without a sport id ends up as an error result
                val sport = it.sport.sportId?.let { sportId -> getSport(sportId.toInt()).result }
                val story = mapper.mapNewsStory(it, sport!!)
                // store or update cachedNewsLinks
                _cachedNewsLinks = story.storyLinks
                RepositoryResult.success(story)
            } catch (e: Throwable) {
                RepositoryResult.error(RepositoryError.fromException(e))
            }
        } ?: RepositoryResult.error(storyResult.error!!)
    }

    /**
     * Builds the list in two stages, mapping and then filtering, and drops the story whose id
     * equals storyId, so story "42" is left out of its own related list; an error from either
     * stage is returned as is.
     */
    override suspend fun getRelatedNews(storyId: String, sport: Sport): RepositoryResult<List<NewsStory>> {
        // The request depends only on the sport, so storyId is used just for the filter below.
        val newsResult = fetchRelatedNews(sport.id.toInt())
        val storiesResult: RepositoryResult<List<NewsStory>> = newsResult.result?.let {
            try {
                RepositoryResult.success(mapper.mapNews(it, sport))
            } catch (e: Throwable) {
                RepositoryResult.error(RepositoryError.fromException(e))
            }
        } ?: RepositoryResult.error(newsResult.error!!)
        return storiesResult.result?.let { stories ->
            try {
                RepositoryResult.success(stories.filter { it.id != storyId })
            } catch (e: Throwable) {
                RepositoryResult.error(RepositoryError.fromException(e))
            }
        } ?: RepositoryResult.error(storiesResult.error!!)
    }

    private suspend fun fetchNewsStory(storyId: Int): RepositoryResult<NewsStoryApiModel> {
        return mapper.mapApiResult(newsApiClient.fetchNewsStory(storyId))
    }

    private suspend fun fetchRelatedNews(sportId: Int): RepositoryResult<NewsApiModel> {
        return mapper.mapApiResult(newsApiClient.fetchRelatedNews(sportId))
    }

    private suspend fun getSport(sportId: Int): RepositoryResult<Sport> {
        return configRepository.getSport(sportId)
    }
}
