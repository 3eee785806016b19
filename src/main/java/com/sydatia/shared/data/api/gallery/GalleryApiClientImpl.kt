/*
 * Fetches a gallery's photos with Ktor and returns them as an ApiResult. A GET request is built
 * from getBaseUrl plus a fixed path, with the gallery id and photo count as query parameters;
 * BaseApi's flattenedApiCall wraps the body decoded into GalleryResultSetApiModel.
 */
package com.sydatia.shared.data.api.gallery

import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.base.BaseApi
import com.sydatia.shared.data.api.gallery.model.GalleryResultSetApiModel
import com.sydatia.shared.utils.getBaseUrl
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.userAgent

class GalleryApiClientImpl(
    val client: HttpClient
) : GalleryApiClient, BaseApi() {
    override suspend fun fetchGalleryContent(galleryId: String, photoCount: Int): ApiResult<GalleryResultSetApiModel> = flattenedApiCall {
        client.get {
            // The path is appended without a separator, so getBaseUrl() must end in a slash.
            url("${getBaseUrl()}api/gallery_xml")
            contentType(ContentType.Application.Json)
            userAgent("com.example.app")
            parameter("format", "json")
            parameter("gallery", galleryId)
            parameter("results", photoCount)
        }.body<GalleryResultSetApiModel>()
    }
}
