/*
 * Fetches app, sport, navigation and sport-file configuration, ads, test ad device ids and a
 * user's favorite sports over an injected Ktor HttpClient, and posts updated favorites. Each read
 * builds a URL, mostly from getBaseUrl(), then sends a GET with a JSON content type and a fixed
 * user agent. It then decodes the body inside a BaseApi wrapper. Blocks passed to apiCall return a
 * ResponseApiModel envelope, while blocks passed to flattenedApiCall return the bare value. The
 * injected Json is used only to encode the favorites that saveFavoriteSports posts.
 */
package com.sydatia.shared.data.api.config

import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.base.BaseApi
import com.sydatia.shared.data.api.base.model.ResponseApiModel
import com.sydatia.shared.data.api.config.model.AppConfigApiModel
import com.sydatia.shared.data.api.config.model.SportConfigApiModel
import com.sydatia.shared.data.api.config.model.SportFileApiModel
import com.sydatia.shared.data.api.config.model.ads.AdApiModel
import com.sydatia.shared.data.api.config.model.ads.AdLocationApiModel
import com.sydatia.shared.data.api.config.model.ads.AdTestDeviceApiModel
import com.sydatia.shared.data.api.config.model.navigation.AppNavigationApiModel
import com.sydatia.shared.data.api.config.model.sport.FavoriteSportsApiModel
import com.sydatia.shared.utils.UUID
import com.sydatia.shared.utils.getBaseUrl

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.userAgent
import io.ktor.http.content.TextContent

import kotlinx.serialization.json.Json

/**
 * Every method except saveFavoriteSports runs its request inside BaseApi's apiCall or
 * flattenedApiCall.
 */
internal class ConfigApiClientImpl constructor(
    private val client: HttpClient,
    private val json: Json
) : BaseApi(), ConfigApiClient {

    override suspend fun getAppConfig(): ApiResult<AppConfigApiModel> = apiCall {
        val url = getBaseUrl() + "services/config.ashx/sydatia-app"

        client.get(urlString = url) {
            contentType(type = ContentType.Application.Json)
            userAgent("com.example.sportsapp")
        }.body<ResponseApiModel<AppConfigApiModel>>()
    }

    override suspend fun getSportConfig(
            sportShortName: String
    ): ApiResult<SportConfigApiModel> = apiCall {

        // The short name is sent as the path query parameter, so "soccer" requests
        // .../sydatia-app/sport?path=soccer.
        val queryParameters = mapOf(Pair("path", sportShortName))
        val url = getBaseUrl() + "api/config/sydatia-app/sport"

        client.get(urlString = url) {

            contentType(type = ContentType.Application.Json)

            userAgent("com.example.sportsapp")

            queryParameters.forEach { (paramName, paramValue) ->
                parameter(key = paramName, value = paramValue)
            }
        }.body<ResponseApiModel<SportConfigApiModel>>()
    }

    override suspend fun getAd(adLocation: String, sport: String?): ApiResult<AdApiModel> =
            flattenedApiCall {

        // The map keeps insertion order, so location is always sent first. For example,
        // getAd("top", "golf") requests api/ads?location=top&path=golf, while a null sport sends
        // only location=top.
        val queryParameters = mutableMapOf(Pair("location", adLocation))

        if (sport != null) {
            queryParameters["path"] = sport
        }

        val url = getBaseUrl() + "api/ads"

        // The ad endpoint is decoded as a bare AdLocationApiModel with no ResponseApiModel
        // envelope, so the block returns a plain value for flattenedApiCall.
        val adLocationModel = client.get(urlString = url) {

            contentType(type = ContentType.Application.Json)

            userAgent("com.example.sportsapp")

            queryParameters.forEach { (paramName, paramValue) ->
                parameter(key = paramName, value = paramValue)
            }

        }.body<AdLocationApiModel>()

        // Only the first ad is returned. first() throws NoSuchElementException when the ads list
        // is empty, and that exception leaves this block.
        adLocationModel.ads.first()
    }

    override suspend fun getTestAdDeviceIds(): ApiResult<List<String>> = flattenedApiCall {

        // A random value on every request keeps the response from being served from a cache
        val queryParameters = mapOf(Pair("count", UUID.randomUUIDAsString()))

        val url = "https://api.npoint.io/" + "YOUR_NPOINT_BIN_ID"

        val adTestDeviceModel = client.get(urlString = url) {

            contentType(type = ContentType.Application.Json)

            userAgent("com.example.sportsapp")

            queryParameters.forEach { (paramName, paramValue) ->
                parameter(key = paramName, value = paramValue)
            }

        }.body<AdTestDeviceApiModel>()

        // Only the deviceIds list is kept; the rest of AdTestDeviceApiModel is dropped.
        adTestDeviceModel.deviceIds
    }

    override suspend fun getAppNavigation(): ApiResult<AppNavigationApiModel> = apiCall {
        val url = getBaseUrl() + "services/config.ashx/sydatia-app/nextgen-nav"

        client.get(urlString = url) {
            contentType(type = ContentType.Application.Json)
            userAgent("com.example.sportsapp")
        }.body<ResponseApiModel<AppNavigationApiModel>>()
    }

    override suspend fun getFavoriteSports(
        accessToken: String,
        idToken: String
    ): ApiResult<List<String?>> = flattenedApiCall {
        // The id token is sent unchanged in X-idToken, and the access token gets a Bearer prefix
        // in Authorization.
        val headers = mapOf(
            Pair("X-idToken", idToken),
            Pair("Authorization", "Bearer $accessToken")
        )

        val url = "https://lambda-api.sportsapp.example/" + "person/favorites/1344"

        // The body is a plain JSON array of strings with no envelope. It is returned as is,
        // widened to List<String?> by the return type.
        val favoriteSportsModel = client.get(urlString = url) {
            contentType(type = ContentType.Application.Json)
            userAgent("com.example.sportsapp")

            headers.forEach { (headerName, headerValue) ->
                header(key = headerName, value = headerValue)
            }
        }.body<List<String>>()

        favoriteSportsModel
    }

    /**
     * Posts the list to the same endpoint that getFavoriteSports reads. It is not wrapped in
     * apiCall, so an exception from encoding or from the request reaches the caller. The response
     * is never read, so a rejected save gives the caller no result to inspect.
     */
    override suspend fun saveFavoriteSports(
        accessToken: String,
        idToken: String,
        favoriteSports: List<String>
    ) {
        val headers = mapOf(
            Pair("X-idToken", idToken),
            Pair("Authorization", "Bearer $accessToken")
        )

        val url = "https://lambda-api.sportsapp.example/person/favorites/1344"

        val favorites = FavoriteSportsApiModel(favorites = favoriteSports)
        // Encoded up front with the injected Json, so the body can be sent as TextContent that
        // carries its own application/json type.
        val favoritesJson = json.encodeToString(FavoriteSportsApiModel.serializer(), favorites)

        client.post(urlString = url) {

            headers.forEach { (headerName, headerValue) ->
                header(key = headerName, value = headerValue)
            }

            setBody(TextContent(text = favoritesJson, contentType = ContentType.parse(value = "application/json")))
        }
    }

    override suspend fun getSportFileLink(sportFileId: String): ApiResult<SportFileApiModel> =
        apiCall {
        // The id goes straight into the URL string rather than through parameter(), unlike the
        // other query values here.
        val url = getBaseUrl() + "api/sportfile/get?id=${sportFileId}"

        client.get(urlString = url) {
            contentType(type = ContentType.Application.Json)
            userAgent("com.example.sportsapp")
        }.body<ResponseApiModel<SportFileApiModel>>()
    }
}
