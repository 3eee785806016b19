/*
 * Implements the client over an injected Ktor HttpClient. Each public method builds a
 * query-parameter map and, inside flattenedApiCall, passes it to the private get helper, whose
 * decoded body becomes the ApiResult. The helper appends the relative path to the Discovery v2
 * base URL, adds headers and parameters, and executes a GET. Id lists are sent as one comma-joined
 * value, so ["A","B"] becomes A,B.
 */
package com.sydatia.shared.data.api.ticketmaster

import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.base.BaseApi
import com.sydatia.shared.data.api.ticketmaster.model.TicketMasterAttractionApiModel
import com.sydatia.shared.data.api.ticketmaster.model.TicketMasterEventApiModel
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.userAgent

class TicketMasterClientImpl(
    @JvmField val httpClient: HttpClient,
) : TicketMasterClient, BaseApi() {

    override suspend fun getAttractions(attractionsIds: List<String>, apiKey: String): ApiResult<TicketMasterAttractionApiModel> {
        return flattenedApiCall {
            val params = mapOf(
                "apikey" to apiKey,
                "size" to 50,
                "id" to attractionsIds.joinToString(","),
            )

            get<TicketMasterAttractionApiModel>(
                urlString = "attractions",
                params = params
            )
        }
    }

    override suspend fun getEventByAttractionsIds(
        attractionsIds: List<String>,
        apiKey: String,
        venueIds: List<String>?
    ): ApiResult<TicketMasterEventApiModel> {
        return flattenedApiCall {
            // A mutable map, unlike in getAttractions, so venueId can be added afterwards. Results
            // are requested sorted by date ascending, with size 200.
            val params = mutableMapOf(
                "apikey" to apiKey,
                "attractionId" to attractionsIds.joinToString(","),
                "size" to 200,
                "sort" to "date,asc",
            )

            // Null and empty lists both leave venueId out; ["V1","V2"] becomes venueId=V1,V2.
            if (!venueIds.isNullOrEmpty()) {
                params["venueId"] = venueIds.joinToString(",")
            }

            get<TicketMasterEventApiModel>(
                urlString = "events",
                params = params
            )
        }
    }

    // Sends a JSON GET request to the Discovery API path and decodes the response body.
    private suspend inline fun <reified T> get(
        urlString: String,
        params: Map<String, Any?> = emptyMap(),
        requestHeaders: Map<String, String> = emptyMap(),
    ): T {
        val builder = HttpRequestBuilder().apply {
            url("$BASE_URL$urlString")
            contentType(ContentType.Application.Json)
            userAgent(USER_AGENT)
            requestHeaders.map { header(it.key, it.value) }
            // Each value is sent through toString, so 50 goes out as "50". Ktor's parameter adds
            // nothing for a null value, which the Any? type permits.
            params.map { parameter(it.key, it.value) }
            setBody(body)
            method = HttpMethod.Get
        }
        // Executes the request on the injected client and deserializes the body into T, which the
        // reified inline type parameter lets body() resolve.
        return HttpStatement(builder, httpClient).execute().body()
    }

    companion object {
        private const val BASE_URL = "https://app.ticketmaster.com/discovery/v2/"
        private const val USER_AGENT = "com.example.sportsapp"
    }
}
