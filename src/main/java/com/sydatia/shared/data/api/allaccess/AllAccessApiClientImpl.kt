/*
 * Fetches All Access media, categories, series, episodes and hero promos over HTTP with a Ktor
 * client, and decodes the JSON bodies into API model types. Nearly every method builds a GET from
 * getBaseUrl() plus a fixed path and adds the same content type and user agent. It then sets query
 * parameters from its arguments and runs the request inside flattenedApiCall, so the caller
 * receives an ApiResult. The LeanStream archive call differs: it uses a fixed gateway URL, parses
 * XML instead of JSON and returns a plain list. The class holds no mutable state, so its methods
 * need no particular call order.
 */
package com.sydatia.shared.data.api.allaccess

import com.sydatia.shared.core.model.AppConstants
import com.sydatia.shared.data.api.Event
import com.sydatia.shared.data.api.Events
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
import com.sydatia.shared.data.api.base.BaseApi
import com.sydatia.shared.domain.base.PagingRepositoryHelper
import com.sydatia.shared.utils.getBaseUrl
import com.sydatia.shared.utils.orZero

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.userAgent

import nl.adaptivity.xmlutil.serialization.XML
import kotlin.coroutines.cancellation.CancellationException

/**
 * Implements AllAccessApiClient on top of BaseApi, which supplies flattenedApiCall. The HttpClient
 * is injected, so how body<T>() decodes depends on how the caller configured that client.
 */
class AllAccessApiClientImpl(
    private val client: HttpClient,
    private val pagingRepositoryHelper: PagingRepositoryHelper,
) : AllAccessApiClient, BaseApi() {

    override suspend fun getMediaItem(id: String): ApiResult<MediaItemApiModel> {
        return flattenedApiCall {
            val response = client.get(getBaseUrl() + "api/allaccess/media/get") {
                contentType(ContentType.Application.Json)
                userAgent(APP_USER_AGENT)
                parameter("id", id)
            }
            // The endpoint answers with a list even for a single id, and only the first element is
            // kept. An empty list becomes a thrown Error whose message carries the id, so the
            // caller never receives a null model.
            response.body<List<MediaItemApiModel>>().firstOrNull() ?: throw Error("Api Empty Result - getMediaItem.body.list is empty for id = $id")
        }
    }

    override suspend fun searchMediaItem(query: String): ApiResult<List<MediaPreviewApiModel>> {
        return flattenedApiCall {
            // This is the same media/get path as getMediaItem. Sending text instead of id turns it
            // into a search, and the whole list is decoded as previews rather than full items.
            client.get(getBaseUrl() + "api/allaccess/media/get") {
                contentType(ContentType.Application.Json)
                userAgent(APP_USER_AGENT)
                parameter("text", query)
            }.body<List<MediaPreviewApiModel>>()
        }
    }

    override suspend fun getOnDemandMediaCategoryContent(sportId: Int?): ApiResult<List<MediaCategoryContentApiModel>> {
        return flattenedApiCall {
            client.get(getBaseUrl() + "api/allaccess/categoriesmedia/ondemand") {
                contentType(ContentType.Application.Json)
                userAgent(APP_USER_AGENT)
                // A nullable sportId passes through orZero before it is sent. The archive call
                // instead takes a non-null sportId and sends it as is.
                parameter("sport", sportId.orZero())
            }.body<List<MediaCategoryContentApiModel>>()
        }
    }

    override suspend fun getLiveMediaCategoryContent(sportId: Int?): ApiResult<List<MediaCategoryContentApiModel>> {
        return flattenedApiCall {
            client.get(getBaseUrl() + "api/allaccess/categoriesmedia/live") {
                contentType(ContentType.Application.Json)
                userAgent(APP_USER_AGENT)
                parameter("sport", sportId.orZero())
            }.body<List<MediaCategoryContentApiModel>>()
        }
    }

    override suspend fun getArchiveMediaCategoryContent(sportId: Int): ApiResult<List<MediaCategoryContentApiModel>> {
        return flattenedApiCall {
            client.get(getBaseUrl() + "api/allaccess/categoriesmedia/archive") {
                contentType(ContentType.Application.Json)
                userAgent(APP_USER_AGENT)
                parameter("sport", sportId)
            }.body<List<MediaCategoryContentApiModel>>()
        }
    }

    override suspend fun getLeanStreamArchiveContent(): List<Event> {
        return try {
            // The host is fixed here rather than taken from getBaseUrl(), and the college id comes
            // from AppConstants. Changing the base URL therefore does not move this request.
            val response = client.get(
                "https://mobile-app-gateway.example/" + "host/gameday.leanstream.net/api"
            ) {
                contentType(ContentType.Application.Json)
                userAgent(APP_USER_AGENT)
                parameter("college_id", AppConstants.leanStreamCollegeId)
            }

            // trimIndent drops a blank first and last line and strips the common leading
            // indentation before decoding. For example, a body of "\n  <a/>\n" becomes "<a/>".
            val xmlString = response.bodyAsText().trimIndent()

            // Decodes into Events and returns its event list; the Events serializer decides which
            // XML element names are expected.
            XML.decodeFromString(Events.serializer(), xmlString).event
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed request or unparseable XML yields no events; this call is not wrapped in
            // flattenedApiCall.
            emptyList()
        }
    }


    override suspend fun getMediaCategories(): ApiResult<List<MediaCategoryApiModel>> {
        return flattenedApiCall {
            client.get(getBaseUrl() + "api/allaccess/categories/get") {
                contentType(ContentType.Application.Json)
                userAgent(APP_USER_AGENT)
            }.body<List<MediaCategoryApiModel>>()
        }
    }

    override suspend fun getSeries(
        search: String?,
        perPage: Int,
        page: Int?,
        fields: Int?,
        order: String?,
    ): ApiResult<SeriesApi> {
        return flattenedApiCall {
            client.get(getBaseUrl() + "services/series.ashx/series") {
                contentType(ContentType.Application.Json)
                userAgent(APP_USER_AGENT)
                // Null values are left out of the query.
                parameter("count", perPage)
                parameter("page", page)
                parameter("search", search)
                parameter("fields", fields)
                parameter("order", order)
            }.body<SeriesApi>()
        }
    }

    override suspend fun getPaginatedSeries(
        count: Int,
        page: Int,
    ): ApiResult<SeriesApi> {
        // Unlike getSeries, count and page are non-null here, so both parameters are always sent
        // and no search, fields or order filter is applied. For example, count = 20 and page = 3
        // give ?count=20&page=3.
        return flattenedApiCall {
            client.get(getBaseUrl() + "services/series.ashx/series") {
                contentType(ContentType.Application.Json)
                userAgent(APP_USER_AGENT)
                parameter("count", count)
                parameter("page", page)
            }.body<SeriesApi>()
        }
    }

    override suspend fun getSeriesTitles(): ApiResult<List<SeriesTitles>> {
        return flattenedApiCall {
            client.get(getBaseUrl() + "services/series.ashx/series/titles") {
                contentType(ContentType.Application.Json)
                userAgent(APP_USER_AGENT)
            }.body<List<SeriesTitles>>()
        }
    }

    override suspend fun getSeriesSeasons(seriesId: Int): ApiResult<List<SeriesSeason>> {
        return flattenedApiCall {
            client.get(getBaseUrl() + "services/series.ashx/series/seasons") {
                contentType(ContentType.Application.Json)
                userAgent(APP_USER_AGENT)
                // seriesId is non-null here and always sent. getSeriesEpisodes accepts a null id,
                // and in that case the seriesId parameter is dropped from the request.
                parameter("seriesId", seriesId)
            }.body<List<SeriesSeason>>()
        }
    }

    override suspend fun getSeriesEpisodes(seriesId: Int?): ApiResult<SeriesEpisodeApi> {
        return flattenedApiCall {
            client.get(getBaseUrl() + "services/series.ashx/series/episodes") {
                contentType(ContentType.Application.Json)
                userAgent(APP_USER_AGENT)
                parameter("seriesId", seriesId)
            }.body<SeriesEpisodeApi>()
        }
    }

    override suspend fun getSeriesLayout(): ApiResult<List<SeriesLayout>> {
        return flattenedApiCall {
            client.get(getBaseUrl() + "services/series.ashx/series/titles") {
                contentType(ContentType.Application.Json)
                userAgent(APP_USER_AGENT)
            }.body<List<SeriesLayout>>()
        }
    }

    override suspend fun getEpisodes(
        categoryId: String?,
        id: Int?,
        page: Int?,
        perPage: Int?,
        search: String?,
    ): ApiResult<EpisodeApi> {
        return flattenedApiCall {
            client.get(getBaseUrl() + "services/series.ashx/episodes") {
                contentType(ContentType.Application.Json)
                userAgent(APP_USER_AGENT)
                // Null values are left out of the query; the id is the series id, as in
                // getSeriesEpisodes.
                parameter("categoryId", categoryId)
                parameter("seriesId", id)
                parameter("page", page)
                // perPage is sent under the name count, the same paging parameter name that
                // getSeries and getPaginatedSeries use.
                parameter("count", perPage)
                parameter("search", search)
            }.body<EpisodeApi>()
        }
    }

    override suspend fun getHero(): ApiResult<HeroPromoJson> {
        return flattenedApiCall {
            // The hero endpoint is decoded as a single HeroPromoJson object, not a list, and takes
            // no parameters.
            client.get(getBaseUrl() + "services/series.ashx/hero") {
                contentType(ContentType.Application.Json)
                userAgent(APP_USER_AGENT)
            }.body<HeroPromoJson>()
        }
    }

    /**
     * The user agent here is set on every request in this class, the LeanStream gateway call
     * included.
     */
    private companion object {
        const val APP_USER_AGENT = "com.example.allaccess"
    }
}
