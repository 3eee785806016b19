/*
 * Installs a Ktor HttpSend interceptor that attaches cached tokens to requests for the host of
 * baseUrl and renews them with a refresh-token grant. For all-access endpoints it adds the token
 * as an access_token query parameter, and adds an ID token header when no all-access token is
 * cached. A request carrying access_token gets a refreshed token before sending if the cached
 * expiry is within five seconds. After sending, a 401 triggers one refresh and retry, or an
 * UnauthorisedUser event if the refresh fails. AuthDao holds the token state shared across calls.
 */
package com.sydatia.shared.data.api

import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.data.api.auth.model.TokenApiModel
import com.sydatia.shared.data.api.base.ApiEndpoints
import com.sydatia.shared.data.persistence.auth.AuthDao
import com.sydatia.shared.utils.baseUrl
import io.islandtime.clock.SystemClock
import io.islandtime.measures.seconds
import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.Sender
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.Url
import io.ktor.http.encodedPath

internal class AuthInterceptor(
    private val client: HttpClient,
    private val authDao: AuthDao,
    private val eventBus: EventBus,
) {

    /**
     * Only requests whose host equals this one are changed; all others go straight to execute.
     */
    private val primaryHost: String = Url(baseUrl).host

    fun install() {
        client.plugin(HttpSend).intercept {
            if (isPrimaryHost(it) && it.url.encodedPath in ApiEndpoints.allAccessEndpoints) {
                // All-access endpoints take the token as a query parameter; the ID token
                // header is only added when no all-access token is cached.
                val accessToken = authDao.allAccessToken ?: authDao.accessToken
                if (authDao.allAccessToken.isNullOrBlank()) {
                    authDao.idToken?.let { idToken -> it.headers.set("X-idToken", idToken) }
                }
                // Example: with no all-access token and accessToken "abc", the parameter becomes
                // abc and X-idToken is also set when an ID token exists.
                accessToken?.let { token -> it.url.parameters["access_token"] = token }
            }
            // An expiring or expired token is refreshed before the request is sent, so the
            // request goes out once, carrying the renewed token when the refresh succeeds.
            if (isPrimaryHost(it) && hasAuthTokenHeader(it) && hasTokenExpired) {
                // The refresh caches new tokens in authDao, so later requests use them too; a null
                // result leaves the old parameter unchanged.
                refreshAccessToken()?.let { token -> it.url.parameters["access_token"] = token }
            }
            val originalCall = execute(it)
            // Only primary-host requests carrying access_token that got a 401 are retried, and the
            // retried result is returned even if it is another 401.
            return@intercept when {
                !isPrimaryHost(it) || !hasAuthTokenHeader(it) -> originalCall
                originalCall.response.status != HttpStatusCode.Unauthorized -> originalCall
                else -> createRefreshedCall(it, originalCall)
            }
        }
    }

    private val hasTokenExpired: Boolean
        get() {
            // A timestamp of zero or less disables the check. Example: expiry 1_000_000 ms, now
            // 995_500 ms gives 1_000_500 >= 1_000_000, so the token counts as expired.
            return authDao.tokenExpireTimestamp > 0 &&
                    SystemClock().readInstant().plus(5.seconds).millisecondOfUnixEpoch >= authDao.tokenExpireTimestamp
        }

    private fun isPrimaryHost(builder: HttpRequestBuilder): Boolean {
        return builder.url.host == primaryHost
    }

    private fun hasAuthTokenHeader(builder: HttpRequestBuilder): Boolean {
        // Checks the access_token query parameter, not an HTTP header.
        return builder.url.parameters["access_token"] != null
    }

    private suspend fun Sender.requestWithNewToken(
        builder: HttpRequestBuilder,
        accessToken: String,
    ): HttpClientCall {
        // Reuses the same builder, so every other setting of the request carries into the retry.
        builder.url.parameters["access_token"] = accessToken
        return execute(builder)
    }

    private suspend fun sendUnauthorizedEvent() {
        eventBus.sendEvent(Event.UnauthorisedUser(null))
    }

    private suspend fun Sender.createRefreshedCall(
        builder: HttpRequestBuilder,
        originalCall: HttpClientCall,
    ): HttpClientCall {
        val accessToken: String? = refreshAccessToken()
        return if (accessToken != null) {
            // If a new access token is successfully fetched
            requestWithNewToken(builder, accessToken)
        } else {
            // If unable to refresh the access token
            sendUnauthorizedEvent()
            // The original 401 call is returned so the caller still sees the failure.
            originalCall
        }
    }

    private suspend fun refreshAccessToken(): String? {
        // Without a refresh token no network request is made, and callers treat null as failure.
        if (authDao.refreshToken == null) return null
        return try {
            val tokenApiModel = fetchRefreshedTokens(authDao.refreshToken!!)
            authDao.cacheTokens(tokenApiModel)
            tokenApiModel.accessToken
        } catch (e: Exception) {
            // Any exception from fetching, decoding or caching ends up here as null.
            null
        }
    }

    /**
     * Fetches refreshed token from the backend.
     */
    private suspend fun fetchRefreshedTokens(refreshToken: String): TokenApiModel {
        // Posts a form-encoded refresh_token grant through the same client and decodes the
        // response body into TokenApiModel.
        return client.post("https://id.example/oauth2/token") {
            setBody(
                FormDataContent(
                    Parameters.build {
                        append("grant_type", "refresh_token")
                        append("client_id", "YOUR_CLIENT_ID")
                        append("client_secret", "YOUR_CLIENT_SECRET")
                        append("refresh_token", refreshToken)
                    }
                )
            )
        }.body()
    }

}
