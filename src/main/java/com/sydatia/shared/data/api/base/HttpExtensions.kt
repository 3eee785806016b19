/*
 * Thin wrappers over Ktor's HttpClient post and get. They build the URL from a base plus a path
 * and apply a JSON content type and a fixed user agent. Caller headers are then added as headers
 * and params as query parameters. The post variant also sends a string body.
 */
package com.sydatia.shared.data.api.base

import com.sydatia.shared.utils.getBaseUrl

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.userAgent

/**
 * The trailing lambda in the call below selects Ktor's URL-string overload, not this function;
 * content defaults to an empty string body.
 */
suspend inline fun HttpClient.post(
    path: String,
    baseUrl: String = getBaseUrl(),
    headers: Map<String, String> = emptyMap(),
    params: Map<String, Any> = emptyMap(),
    content: String = ""
): HttpResponse {

    val fullUrl = baseUrl + path

    return this.post(fullUrl) {

        contentType(ContentType.Application.Json)

        userAgent("com.example.sportsapp")

        headers.forEach { (key, value) ->
            header(key, value)
        }

        // Each value is sent as a query parameter using its string form.
        params.forEach { (key, value) ->
            parameter(key, value)
        }

        setBody(content)
    }
}

/**
 * Mirrors post, minus the body argument.
 */
suspend inline fun HttpClient.get(
    path: String,
    baseUrl: String = getBaseUrl(),
    headers: Map<String, String> = emptyMap(),
    params: Map<String, Any> = emptyMap()
): HttpResponse {

    val fullUrl = baseUrl + path

    return this.get(fullUrl) {

        contentType(ContentType.Application.Json)

        userAgent("com.example.sportsapp")

        headers.forEach { (key, value) ->
            header(key, value)
        }

        params.forEach { (key, value) ->
            parameter(key, value)
        }

        // Re-applies the builder's current body so its body type is reset.
        setBody(body)
    }
}
