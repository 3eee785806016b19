/*
 * Fetches the history for one opponent in one sport over HTTP and decodes the JSON reply into a
 * HistoryApiModel. The single method builds a GET request by hand inside the inherited
 * flattenedApiCall block, whose result becomes the ApiResult returned to the caller. The request
 * carries a fixed tenant header, a JSON content type and a user agent.
 */
package com.sydatia.shared.data.api.history

import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.base.BaseApi
import com.sydatia.shared.data.api.history.model.HistoryApiModel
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

class OpponentHistoryApiClientImpl(val client: HttpClient) : BaseApi(), HistoryApiClient {
    override suspend fun fetchOpponentHistory(
        sportId: String,
        opponentId: String
    ): ApiResult<HistoryApiModel> {
        return flattenedApiCall {
            val headers = mutableMapOf("tenant" to "sampleschool")
            val params = emptyMap<String, Any?>()
            // Both ids are placed straight into the path, so sportId "5" and opponentId "12" give
            // api/v2/OpponentHistory/opponent/5/12.
            val path = "api/v2/OpponentHistory/opponent/$sportId/$opponentId"
            val builder = HttpRequestBuilder().apply {
                url("https:///api.vendor.example/$path")
                contentType(ContentType.Application.Json)
                userAgent("com.example.app")
                headers.forEach { (key, value) -> header(key, value) }
                params.forEach { (key, value) -> parameter(key, value) }
                setBody(body)
                method = HttpMethod.Get
            }
            // Executing the statement sends the request through the injected client, and body()
            // decodes the response into HistoryApiModel as the block's value.
            HttpStatement(builder, client).execute().body<HistoryApiModel>()
        }
    }
}
