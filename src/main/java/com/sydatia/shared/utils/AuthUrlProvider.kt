/*
 * Builds hosted-login URLs on a fixed auth domain: an SSO authorize URL that names the identity
 * provider, and a forgot-password URL. Both go through appendCognitoParams, which adds the client
 * id, the code response type, the scopes and the app's deep-link redirect.
 */
package com.sydatia.shared.utils

import com.sydatia.shared.core.DeepLinkBuilder
import com.sydatia.shared.domain.auth.model.SsoProvider
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

object AuthUrlProvider {

    private const val AUTH_BASE_DOMAIN = "https://auth.example/"
    private const val CLIENT_ID = "YOUR_CLIENT_ID"
    // The app's own oauth-callback link, the redirect_uri that the code exchange sends too.
    private val REDIRECT_URL = DeepLinkBuilder().apply { host = "oauth-callback" }.generate()

    fun getSsoLoginUrl(ssoProvider: SsoProvider): String {
        val urlBuilder = URLBuilder(AUTH_BASE_DOMAIN)
            .appendPathSegments("oauth2", "authorize")
        appendCognitoParams(urlBuilder)
        // Written into encodedParameters, so rawName must already be URL-safe.
        urlBuilder.encodedParameters.append("identity_provider", ssoProvider.rawName)

        return urlBuilder.buildString()
    }

    fun getForgotPasswordUrl(): String {
        val urlBuilder = URLBuilder(AUTH_BASE_DOMAIN)
            .appendPathSegments("forgotPassword")

        appendCognitoParams(urlBuilder)

        return urlBuilder.buildString()
    }

    fun appendCognitoParams(urlBuilder: URLBuilder): URLBuilder {
        urlBuilder.apply {
            encodedParameters.append("client_id", CLIENT_ID)
            encodedParameters.append("response_type", "code")
            // Because this goes into encodedParameters, the plus signs are sent as they are and
            // act as encoded spaces between the three scopes.
            encodedParameters.append("scope", "email+openid+profile")
            encodedParameters.append("redirect_uri", REDIRECT_URL)
        }

        return urlBuilder
    }
}
