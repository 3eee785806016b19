/*
 * Declares suspend calls that fetch media categories, hero promos, media items, episodes and
 * series data, each returning parsed model objects. Fourteen of the fifteen calls wrap their
 * result in ApiResult, so callers inspect that wrapper before using the payload. Declaring the
 * calls on an interface lets callers depend on it rather than on a concrete client.
 */
package com.sydatia.shared.data.api.allaccess

import com.sydatia.shared.data.api.Event
import com.sydatia.shared.data.api.allaccess.model.EpisodeApi
import com.sydatia.shared.data.api.allaccess.model.HeroPromoJson
import com.sydatia.shared.data.api.allaccess.model.MediaCategoryApiModel
import com.sydatia.shared.data.api.allaccess.model.MediaCategoryContentApiModel
import com.sydatia.shared.data.api.allaccess.model.MediaItemApiModel
import com.sydatia.shared.data.api.allaccess.model.MediaPreviewApiModel
import com.sydatia.shared.data.api.allaccess.model.SeriesApi
import com.sydatia.shared.data.api.allaccess.model.SeriesEpisodeApi
import com.sydatia.shared.data.api.allaccess.model.SeriesLayout
import com.sydatia.shared.data.api.allaccess.model.SeriesSeason
import com.sydatia.shared.data.api.allaccess.model.SeriesTitles
import com.sydatia.shared.data.api.base.ApiResult

interface AllAccessApiClient {
    suspend fun getMediaCategories(): ApiResult<List<MediaCategoryApiModel>>
    suspend fun getHero(): ApiResult<HeroPromoJson>
    /**
     * The archive call takes a non-null id defaulting to 0, while the live and on-demand variants
     * also accept an explicit null.
     */
    suspend fun getArchiveMediaCategoryContent(id: Int = 0): ApiResult<List<MediaCategoryContentApiModel>>
    suspend fun getLiveMediaCategoryContent(id: Int? = 0): ApiResult<List<MediaCategoryContentApiModel>>
    suspend fun getOnDemandMediaCategoryContent(id: Int? = 0): ApiResult<List<MediaCategoryContentApiModel>>
    suspend fun getMediaItem(id: String): ApiResult<MediaItemApiModel>
    suspend fun searchMediaItem(title: String): ApiResult<List<MediaPreviewApiModel>>
    /**
     * Every parameter is optional and defaults to null, so a no-argument call supplies no filter
     * values.
     */
    suspend fun getEpisodes(
        categoryId: String? = null,
        id: Int? = null,
        page: Int? = null,
        perPage: Int? = null,
        search: String? = null,
    ): ApiResult<EpisodeApi>

    suspend fun getSeriesEpisodes(id: Int? = null): ApiResult<SeriesEpisodeApi>
    suspend fun getSeriesSeasons(id: Int): ApiResult<List<SeriesSeason>>

    /**
     * Unlike getPaginatedSeries, page may be null here, while perPage always carries a value,
     * defaulting to 10.
     */
    suspend fun getSeries(
        search: String? = null,
        perPage: Int = 10,
        page: Int? = null,
        fields: Int? = null,
        order: String? = null,
    ): ApiResult<SeriesApi>

    suspend fun getPaginatedSeries(
        perPage: Int = 10,
        page: Int = 1,
    ): ApiResult<SeriesApi>

    suspend fun getSeriesLayout(): ApiResult<List<SeriesLayout>>
    /**
     * Returns a bare list rather than an ApiResult, so this signature gives callers no wrapped
     * error or status.
     */
    suspend fun getLeanStreamArchiveContent() : List<Event>
    suspend fun getSeriesTitles(): ApiResult<List<SeriesTitles>>
}
