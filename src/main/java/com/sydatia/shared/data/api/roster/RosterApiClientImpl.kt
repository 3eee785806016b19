/*
 * Fetches player, coach, staff, story and season data from the sports backend through Ktor GET
 * requests and returns each as a typed ApiResult. Every method appends a fixed path to getBaseUrl,
 * sets the same JSON content type and user agent, adds query parameters, and decodes the body
 * inside a wrapper inherited from BaseApi. Responses that come inside a ResponseApiModel envelope
 * go through apiCall; the others decode straight into their model through flattenedApiCall.
 * Besides the injected HttpClient, the class keeps no state of its own.
 */
package com.sydatia.shared.data.api.roster

import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.base.BaseApi
import com.sydatia.shared.data.api.base.model.ResponseApiModel
import com.sydatia.shared.data.api.roster.model.CoachRosterApiModel
import com.sydatia.shared.data.api.roster.model.PlayerRosterApiModel
import com.sydatia.shared.data.api.roster.model.RelatedStoriesApiResponse
import com.sydatia.shared.data.api.roster.model.RosterSeasonsApiModel
import com.sydatia.shared.data.api.roster.model.StaffApiModel
import com.sydatia.shared.utils.getBaseUrl
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.userAgent

class RosterApiClientImpl(private val httpClient: HttpClient) : BaseApi(), RosterApiClient {

    override suspend fun getPlayerRoster(
        rosterId: String?,
        sportShortName: String?,
        playerIds: List<String>
    ): ApiResult<PlayerRosterApiModel> = flattenedApiCall {
        // The path is joined to the base URL with no separator, so the base URL has to end with a
        // slash for the request to reach the right endpoint.
        httpClient.get(getBaseUrl() + "api/roster_xml") {
            contentType(ContentType.Application.Json)
            userAgent("com.example.sportsapp")
            parameter("format", "json")
            // Ktor's parameter drops null values, so a null rosterId or sportShortName leaves that
            // key out of the query entirely.
            parameter("roster_id", rosterId)
            parameter("path", sportShortName)
            // The IDs are sent as one comma-joined value, so ["12", "34"] becomes
            // player_id_in=12,34; an empty list still sends the key, with an empty value.
            parameter("player_id_in", playerIds.joinToString(","))
            // Re-apply the current body so its body type is refreshed
            setBody(body)
        }.body()
    }

    /**
     * This hits the same roster_xml endpoint as getPlayerRoster, but rp_id selects the stories for
     * a single roster player.
     */
    override suspend fun getPlayerStories(
        rosterPlayerId: String
    ): ApiResult<RelatedStoriesApiResponse>  = flattenedApiCall {
        httpClient.get(getBaseUrl() + "api/roster_xml") {
            contentType(ContentType.Application.Json)
            userAgent("com.example.sportsapp")
            parameter("format", "json")
            parameter("rp_id", rosterPlayerId)
            // Re-apply the current body so its body type is refreshed
            setBody(body)
        }.body()
    }

    override suspend fun getCoachRoster(
        rosterId: String,
        sportShortName: String
    ): ApiResult<CoachRosterApiModel> = flattenedApiCall {
        httpClient.get(getBaseUrl() + "api/coaches_xml") {
            contentType(ContentType.Application.Json)
            userAgent("com.example.sportsapp")
            parameter("format", "json")
            parameter("roster_id", rosterId)
            parameter("path", sportShortName)
            // Re-apply the current body so its body type is refreshed
            setBody(body)
        }.body()
    }

    /**
     * The block decodes the full ResponseApiModel envelope, and apiCall turns it into an ApiResult
     * holding only the inner staff list.
     */
    override suspend fun getStaffRoster(
        rosterId: String,
        sportShortName: String
    ): ApiResult<List<StaffApiModel>> = apiCall {
        httpClient.get(getBaseUrl() + "api/staff/get/support_staff") {
            contentType(ContentType.Application.Json)
            userAgent("com.example.sportsapp")
            parameter("format", "json")
            parameter("roster_id", rosterId)
            parameter("path", sportShortName)
            // Re-apply the current body so its body type is refreshed
            setBody(body)
        }.body<ResponseApiModel<List<StaffApiModel>>>()
    }

    override suspend fun getStaffById(
        staffId: String
    ): ApiResult<StaffApiModel> = apiCall {
        // The staff_id query picks one staff member, and the response again comes inside a
        // ResponseApiModel envelope.
        httpClient.get(getBaseUrl() + "api/staff/get") {
            contentType(ContentType.Application.Json)
            userAgent("com.example.sportsapp")
            parameter("format", "json")
            parameter("staff_id", staffId)
            // Re-apply the current body so its body type is refreshed
            setBody(body)
        }.body<ResponseApiModel<StaffApiModel>>()
    }

    override suspend fun getRosterSeasons(
        sportId: String
    ): ApiResult<RosterSeasonsApiModel> = flattenedApiCall {
        // This service path takes no format parameter, unlike the other endpoints, and filters
        // only by sport_id.
        httpClient.get(getBaseUrl() + "services/seasons.ashx/seasons") {
            contentType(ContentType.Application.Json)
            userAgent("com.example.sportsapp")
            parameter("sport_id",sportId)
            // Re-apply the current body so its body type is refreshed
            setBody(body)
        }.body()
    }
}
