/*
 * Talks to the FanMaker HTTP API through the injected Ktor client. getAccessToken trades the app's
 * client id and secret for a bearer token. The other two calls pass that token in the
 * Authorization header to read from or post to a points path built from the content type and id.
 * Callers must fetch the token first and hand it in, because nothing here stores it. Each request
 * runs inside flattenedApiCall, so its outcome comes back as an ApiResult.
 */
package com.sydatia.shared.data.api.contentstream

import com.sydatia.shared.core.model.AppConstants
import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.base.BaseApi
import com.sydatia.shared.data.api.fanmaker.model.FMRewardableContentApiModel
import com.sydatia.shared.data.api.fanmaker.model.FMTokenApiModel
import com.sydatia.shared.data.api.fanmaker.model.FMTokenRequestApiModel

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

class FanMakerClientImpl(
    private val httpClient: HttpClient
) : BaseApi(), FanMakerClient {
    override suspend fun getAccessToken(): ApiResult<String> {
        return flattenedApiCall {
            httpClient.post("https://api3.fanmaker.com/oauth/token") {
                contentType(ContentType.Application.Json)
                setBody(
                    FMTokenRequestApiModel(
                        "client_credentials",
                        AppConstants.fanMakerClientId.orEmpty(),
                        AppConstants.fanMakerClientSecret.orEmpty()
                    )
                )
            }.body<FMTokenApiModel>().accessToken
        }
    }

    override suspend fun getRewardableContent(
        contentId: String,
        contentType: String,
        accessToken: String,
        userId: String?
    ): ApiResult<FMRewardableContentApiModel> {
        return flattenedApiCall {
            // For example, contentType "video" and contentId "42" produce the path
            // points/video/42.
            httpClient.get("https://api3.fanmaker.com/$MANAGEMENT_API/$contentType/$contentId") {
                contentType(ContentType.Application.Json)
                userAgent("com.example.teamapp")
                header("Authorization", "Bearer $accessToken")
                // userId may be null here, and Ktor's parameter adds no user_id query entry for a
                // null value. rewardUser, by contrast, requires it.
                parameter("user_id", userId)
            }.body<FMRewardableContentApiModel>()
        }
    }

    override suspend fun rewardUser(
        contentId: String,
        contentType: String,
        accessToken: String,
        userId: String
    ): ApiResult<FMRewardableContentApiModel> {
        return flattenedApiCall {
            httpClient.post("https://api3.fanmaker.com/$MANAGEMENT_API/$contentType/$contentId") {
                contentType(ContentType.Application.Json)
                userAgent("com.example.teamapp")
                header("Authorization", "Bearer $accessToken")
                parameter("user_id", userId)
                // The body is an empty string, because the user and content are carried in the URL
                // and query.
                setBody("")
            }.body<FMRewardableContentApiModel>()
        }
    }

    private companion object Constants {
        private const val MANAGEMENT_API = "points"
    }
}
