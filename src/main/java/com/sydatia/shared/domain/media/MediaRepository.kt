/*
 * Declares the suspend contract for reading series, episodes, media items, previews and
 * categories, and for storing playback position by media id. Every call suspends, so callers need
 * a coroutine. Most calls return a RepositoryResult wrapper, but getLeanStreamArchivesCategory
 * returns its CategorizedMedia directly and setLastPlayedDuration returns nothing. The getter and
 * setter for the played duration share the mediaId key, though only the setter also takes a
 * MediaType.
 */
package com.sydatia.shared.domain.media

import com.sydatia.shared.data.api.allaccess.model.Series
import com.sydatia.shared.data.api.allaccess.model.SeriesEpisode
import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.base.model.Page
import com.sydatia.shared.domain.media.model.CategorizedMedia
import com.sydatia.shared.domain.media.model.LiveMediaPreviews
import com.sydatia.shared.domain.media.model.Media
import com.sydatia.shared.domain.media.model.MediaPreview

interface MediaRepository {

    suspend fun getPaginatedSeries(): RepositoryResult<Page<Series>>

    suspend fun getSeries(): RepositoryResult<List<Series>>

    /**
     * seriesId defaults to null, so callers may omit it.
     */
    suspend fun getSeriesEpisodes(seriesId: Int? = null): RepositoryResult<List<SeriesEpisode>>

    suspend fun hasLiveEvents(): RepositoryResult<Boolean>

    suspend fun getMediaItem(mediaId: String, type: MediaType, source: String? = null): RepositoryResult<Media>

    /**
     * Retrieves related media items.
     */
    suspend fun getRelatedMediaPreviews(sportId: Int = 0): RepositoryResult<List<MediaPreview>>

    /**
     * Retrieves media items in a category.
     */
    suspend fun getOnDemandMediaPreviews(
        sportId: Int?, mediaType: MediaType = MediaType.MEDIA
    ): RepositoryResult<List<MediaPreview>>

    /**
     * Unlike the on-demand call, this returns a LiveMediaPreviews value rather than a flat list.
     * sportId has no default, so callers must pass it, even as null.
     */
    suspend fun getLiveMediaPreviews(
        sportId: Int?, mediaType: MediaType = MediaType.MEDIA
    ): RepositoryResult<LiveMediaPreviews>

    suspend fun getMediaCategories(
        sportId: Int,
        mediaType: MediaType = MediaType.MEDIA,
    ): RepositoryResult<Page<CategorizedMedia>>

    /**
     * Fetches a single category by id, where getMediaCategories returns a Page of them.
     */
    suspend fun getMediaCategory(
        categoryId: Int,
        sportId: Int,
        mediaType: MediaType = MediaType.MEDIA,
    ): RepositoryResult<CategorizedMedia>

    suspend fun getLeanStreamArchivesCategory(): CategorizedMedia

    suspend fun searchMediaItem(query: String): RepositoryResult<List<MediaPreview>>

    suspend fun getLastPlayedDuration(mediaId: String): RepositoryResult<Long>

    suspend fun setLastPlayedDuration(mediaId: String, type: MediaType, duration: Long)

    companion object {
        // Being a const val, this value is inlined at each use site.
        const val UPCOMING_LIVE_CATEGORY_ID = 1001
    }
}
