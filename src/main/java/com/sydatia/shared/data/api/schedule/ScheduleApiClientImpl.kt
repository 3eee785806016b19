package com.sydatia.shared.data.api.schedule

import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.base.BaseApi
import com.sydatia.shared.data.api.schedule.model.MatchLocationApiModel
import com.sydatia.shared.data.api.schedule.model.ScheduleOpponentsItemsResponseApiModel
import com.sydatia.shared.data.api.schedule.model.ScheduleResponseApiModel
import com.sydatia.shared.data.api.schedule.model.ScheduleSeasonApiModel
import com.sydatia.shared.data.api.schedule.model.SportSeasonApiModel
import com.sydatia.shared.utils.getBaseUrl
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentLength
import io.ktor.http.contentType
import io.ktor.http.userAgent

/**
 * Ktor client for the schedule, season and opponent endpoints; every call except
 * isCalendarFileEmpty is wrapped in flattenedApiCall and returns an ApiResult.
 */
class ScheduleApiClientImpl(
    val client: HttpClient
) : BaseApi(), ScheduleApiClient {

    override suspend fun getSchedules(
        startDate: String?,
        endDate: String?,
        location: MatchLocationApiModel?,
        sort: String?,
        scheduleId: String?,
        gameId: String?,
        sportShortName: String?,
        seasonTitle: String?
    ): ApiResult<ScheduleResponseApiModel> = flattenedApiCall {
        // Values may be null; Ktor's parameter() drops null values, so only the filters that are
        // given reach the query string.
        val params = mutableMapOf(
            "format" to "json",
            "starting" to startDate,
            "ending" to endDate,
            "location" to location?.name?.lowercase(),
            "sort" to sort,
            "schedule_id" to scheduleId,
            "game_id" to gameId,
            "path" to sportShortName,
            "Year" to seasonTitle
        )
        val url = getBaseUrl() + "services/schedule_xml_2.aspx"
        val headers = emptyMap<String, String>()
        client.get(url) {
            contentType(ContentType.Application.Json)
            userAgent("com.example.teamapp")
            headers.forEach { (key, value) ->
                header(key, value)
            }
            params.forEach { (key, value) ->
                parameter(key, value)
            }
            // Re-applies the current body so its type info is recorded
            setBody(body)
        }.body<ScheduleResponseApiModel>()
    }

    override suspend fun getSeasonsForSports(
        sports: Set<String>
    ): ApiResult<List<SportSeasonApiModel>> = flattenedApiCall {
        // Both calls share schedule_xml_2.aspx, and the sportseasons flag picks the seasons
        // response; Ktor sends true as "true".
        val params = mutableMapOf<String, Any>(
            "format" to "json",
            "sports" to sports.joinToString(","),
            "sportseasons" to true
        )
        val url = getBaseUrl() + "services/schedule_xml_2.aspx"
        val headers = emptyMap<String, String>()
        client.get(url) {
            contentType(ContentType.Application.Json)
            userAgent("com.example.teamapp")
            headers.forEach { (key, value) ->
                header(key, value)
            }
            params.forEach { (key, value) ->
                parameter(key, value)
            }
            // Re-applies the current body so its type info is recorded
            setBody(body)
        }.body<List<SportSeasonApiModel>>()
    }

    override suspend fun getSeasonsForSport(
        sportId: String
    ): ApiResult<ScheduleSeasonApiModel> = flattenedApiCall {
        val params = mutableMapOf<String, Any>(
            "sport_id" to sportId,
        )
        val url = getBaseUrl() + "services/seasons.ashx/seasons"
        val headers = emptyMap<String, String>()
        client.get(url) {
            contentType(ContentType.Application.Json)
            userAgent("com.example.teamapp")
            headers.forEach { (key, value) ->
                header(key, value)
            }
            params.forEach { (key, value) ->
                parameter(key, value)
            }
            // Re-applies the current body so its type info is recorded
            setBody(body)
        }.body<ScheduleSeasonApiModel>()
    }

    override suspend fun getScheduleOpponentByOpponentGlobalId(
        opponentGlobalId: String,
        tenantId: String,
        apiKey: String
    ): ApiResult<ScheduleOpponentsItemsResponseApiModel> = flattenedApiCall {
        val headers = mutableMapOf(
            "tenant" to tenantId,
            "x-api-key" to apiKey
        )
        // The dollar sign is escaped so Kotlin keeps the literal OData $filter key. The id is
        // inserted unquoted, e.g. id 42 gives "opponentGlobalId eq 42".
        val params = mutableMapOf<String, Any>(
            "\$filter" to "opponentGlobalId eq $opponentGlobalId"
        )
        val url = "https:///api.vendor.example/" + "api/v2/odata/ScheduleOpponents"
        client.get(
            urlString = url,
            block = {
                contentType(ContentType.Application.Json)
                userAgent("com.example.teamapp")
                headers.forEach { (key, value) ->
                    header(key, value)
                }
                params.forEach { (key, value) ->
                    parameter(key, value)
                }
                // Re-applies the current body so its type info is recorded
                setBody(body)
            }
        ).body<ScheduleOpponentsItemsResponseApiModel>()
    }

    /**
     * Sends a full GET request for the file and reads only the Content-Length header.
     */
    override suspend fun isCalendarFileEmpty(url: String): Boolean {
        val contentLength = client.get(url).contentLength()

        // A missing Content-Length counts as not empty; only an explicit length of 0 returns true.
        return contentLength != null && contentLength == 0L
    }

}
