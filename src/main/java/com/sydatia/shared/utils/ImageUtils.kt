/*
 * Builds a resize-service URL that carries the original URL as an encoded query parameter,
 * optional width and height, and a webp type. A null width or height is left out of the query.
 */
package com.sydatia.shared.utils

import io.ktor.http.URLBuilder

fun getResizedImageUrl(
    originalUrl: String,
    width: Int?,
    height: Int?,
): String {
    val builder =
        URLBuilder("https://images.example/resize").apply {
            parameters.append("url", originalUrl)
            width?.let { parameters.append("width", width.toString()) }
            height?.let { parameters.append("height", height.toString()) }
            parameters.append("type", "webp")
        }
    return builder.build().toString()
}
