/*
 * Fetches the content stream and single podcasts with HTTP GET requests to the same
 * adaptive_components endpoint, which are told apart by their "type" query parameter. Each method
 * builds an HttpRequestBuilder by hand with the base URL, JSON content type, user agent and query
 * parameters. It then executes an HttpStatement on the injected client and deserializes the
 * response. The block runs inside BaseApi's flattenedApiCall, which yields the ApiResult. The
 * file-level opt-in is needed because assigning builder.body and bodyType directly is internal
 * Ktor API.
 */
@file:OptIn(InternalAPI::class)

package com.sydatia.shared.data.api.contentstream

import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.base.BaseApi
import com.sydatia.shared.data.api.contentstream.model.ContentStreamApiModel
import com.sydatia.shared.data.api.contentstream.model.ContentStreamItemDataApiModel
import com.sydatia.shared.utils.getBaseUrl
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.util.InternalAPI
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.http.userAgent
import io.ktor.util.reflect.typeInfo

/**
 * Client to handle get calls for the content stream and individual content items.
 */
internal class ContentStreamApiClientImpl(val client: HttpClient) : BaseApi(), ContentStreamApiClient {
    override suspend fun getContentStream(
        contentType: String,
        itemCount: Int,
        startIndex: Int,
        sportId: Int
    ): ApiResult<ContentStreamApiModel> = flattenedApiCall {
        // The override cannot declare defaults, so omitted arguments take the interface defaults.
        // For example, a call with no arguments sends name=all, count=50, start=0 and sport_id=0,
        // and parameter() turns each value into a string.
        val params = mapOf(
            "type" to "content-stream-app",
            "name" to contentType,
            "count" to itemCount,
            "start" to startIndex,
            "sport_id" to sportId
        )
        val headers = emptyMap<String, String>()
        val builder = HttpRequestBuilder()
        builder.url(getBaseUrl() + "api/adaptive_components")
        builder.contentType(ContentType.Application.Json)
        builder.userAgent("com.example.sportsapp")
        headers.map { (key, value) -> builder.header(key, value) }
        params.map { (key, value) -> builder.parameter(key, value) }
        // Re-apply the current body together with its type information
        when (val body: Any? = builder.body) {
            null -> {
                builder.body = NullBody
                builder.bodyType = typeInfo<Any>()
            }
            is OutgoingContent -> {
                builder.body = body
                builder.bodyType = null
            }
            else -> {
                builder.body = body
                builder.bodyType = typeInfo<Any>()
            }
        }
        builder.method = HttpMethod.Get
        // The response body is read straight into ContentStreamApiModel.
        HttpStatement(builder, client).execute().body<ContentStreamApiModel>()
    }

    override suspend fun getPodcast(id: String): ApiResult<ContentStreamItemDataApiModel.PodcastApiModel> =
        flattenedApiCall {
            // count=1 asks the endpoint for only the podcast matching podcast_id.
            val params = mapOf(
                "type" to "podcasts",
                "count" to 1,
                "podcast_id" to id
            )
            val headers = emptyMap<String, String>()
            val builder = HttpRequestBuilder()
            builder.url(getBaseUrl() + "api/adaptive_components")
            builder.contentType(ContentType.Application.Json)
            builder.userAgent("com.example.sportsapp")
            headers.map { (key, value) -> builder.header(key, value) }
            params.map { (key, value) -> builder.parameter(key, value) }
            // Re-apply the current body together with its type information
            when (val body: Any? = builder.body) {
                null -> {
                    builder.body = NullBody
                    builder.bodyType = typeInfo<Any>()
                }
                is OutgoingContent -> {
                    builder.body = body
                    builder.bodyType = null
                }
                else -> {
                    builder.body = body
                    builder.bodyType = typeInfo<Any>()
                }
            }
            builder.method = HttpMethod.Get
            // The endpoint answers with a list, so only its first element is returned, and first()
            // throws on an empty list inside flattenedApiCall.
            HttpStatement(builder, client).execute()
                .body<List<ContentStreamItemDataApiModel.PodcastApiModel>>()
                .first()
        }
}
