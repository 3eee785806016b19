/*
 * Implements the auth API client over an injected Ktor HttpClient. It talks to an OAuth2 token
 * endpoint, the Amazon Cognito identity provider API, endpoints under getBaseUrl() and a fixed
 * onboarding endpoint. Most methods build one request, await it and map the reply inside
 * flattenedApiCall; deleteAccount uses apiCall instead, and markUserAsAppUser uses neither.
 * Cognito calls encode and decode with the injected Json, while the others rely on the client's
 * body<T>() decoding. Methods that take tokens send the access token as a Bearer Authorization
 * header and the id token in X-idToken.
 */
package com.sydatia.shared.data.api.auth

import com.sydatia.shared.data.api.auth.model.AccountDetailsApiModel
import com.sydatia.shared.data.api.auth.model.AllAccessTokenApiModel
import com.sydatia.shared.data.api.auth.model.AuthFlowApiModel
import com.sydatia.shared.data.api.auth.model.AuthParamsApiModel
import com.sydatia.shared.data.api.auth.model.AuthRequestApiModel
import com.sydatia.shared.data.api.auth.model.AuthenticationResultApiModel
import com.sydatia.shared.data.api.auth.model.CognitoErrorApiModel
import com.sydatia.shared.data.api.auth.model.DeleteAccountResponseApiModel
import com.sydatia.shared.data.api.auth.model.HasCompletedOnboardingApiModel
import com.sydatia.shared.data.api.auth.model.HasCompletedOnboardingSuccessApiModel
import com.sydatia.shared.data.api.auth.model.OnboardingSettingApiModel
import com.sydatia.shared.data.api.auth.model.TokenApiModel
import com.sydatia.shared.data.api.auth.model.UserAttributes
import com.sydatia.shared.data.api.auth.model.UserRegistrationApiModel
import com.sydatia.shared.data.api.auth.model.UserRegistrationCompleteApiModel
import com.sydatia.shared.data.api.base.ApiFailedException
import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.base.BaseApi
import com.sydatia.shared.data.api.base.SignInFailedException
import com.sydatia.shared.data.api.base.model.ResponseApiModel
import com.sydatia.shared.domain.auth.model.UserRegistration
import com.sydatia.shared.utils.HashUtils
import com.sydatia.shared.utils.getBaseUrl

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.contentType
import io.ktor.http.content.TextContent
import io.ktor.http.userAgent

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Keeps no state besides the injected client and Json, so its methods need no particular call
 * order.
 */
internal open class AuthApiClientImpl(
    private val client: HttpClient,
    private val json: Json,
) : AuthApiClient, BaseApi() {
    override suspend fun signInWithAuthCode(authCode: String): ApiResult<TokenApiModel> =
        flattenedApiCall {
            // Exchanges the code through the standard OAuth2 authorization_code grant, with the
            // parameters sent form-url-encoded. The redirect_uri must match the one used when the
            // code was issued, or the token endpoint rejects the exchange.
            val response = client.submitForm(
                url = "https://fans.id.vendor.example/oauth2/token",
                formParameters = Parameters.build {
                    append("grant_type", "authorization_code")
                    append("client_id", "YOUR_CLIENT_ID")
                    append("client_secret", "YOUR_CLIENT_SECRET")
                    append("code", authCode)
                    append("redirect_uri", "sidearmapp-umichigan://oauth-callback")
                },
            )

            // Any non-200 status becomes SignInFailedException without reading the body, so the
            // server's error detail is not passed on.
            if (response.status != HttpStatusCode.OK) {
                throw SignInFailedException()
            }

            response.body<TokenApiModel>()
        }

    override suspend fun signInWithEmail(
        email: String,
        password: String,
    ) = flattenedApiCall {
        // X-Amz-Target selects the Cognito operation (InitiateAuth here), and
        // application/x-amz-json-1.1 is the content type that API takes for its JSON bodies.
        val response = client.post("https://cognito-idp.us-east-2.amazonaws.com/") {
            header("X-Amz-Target", "AWSCognitoIdentityProviderService.InitiateAuth")
            // The USER_PASSWORD flow sends the password directly. The secret hash is computed from
            // the same email given as the user name, because Cognito checks the hash against that
            // user name.
            setBody(
                TextContent(
                    json.encodeToString(
                        AuthRequestApiModel(
                            authFlow = AuthFlowApiModel.USER_PASSWORD,
                            authParams = AuthParamsApiModel(
                                userName = email,
                                password = password,
                                secretHash = HashUtils.generateSecretHash(email),
                            ),
                            clientId = "YOUR_CLIENT_ID",
                        ),
                    ),
                    contentType = ContentType.parse("application/x-amz-json-1.1"),
                ),
            )
        }
        // The body is read once as text so that, once the status is known, it can be decoded as
        // either the success model or the error model.
        val rawJsonResponse = response.bodyAsText()
        when (response.status) {
            HttpStatusCode.OK -> json.decodeFromString<AuthenticationResultApiModel>(rawJsonResponse)
            else -> {
                val jsonError = json.decodeFromString<CognitoErrorApiModel>(rawJsonResponse)
                // An UnexpectedLambdaException cause is reported as a generic sign-in failure,
                // while any other error carries Cognito's own message. If the error body does not
                // parse as CognitoErrorApiModel, decodeFromString throws a serialization exception
                // instead.
                if (jsonError.cause == "UnexpectedLambdaException") {
                    throw SignInFailedException()
                } else {
                    throw ApiFailedException(jsonError.errorMessage)
                }
            }
        }
    }

    override suspend fun signupWithEmail(
        userRegistration: UserRegistration,
    ): ApiResult<UserRegistrationCompleteApiModel> = flattenedApiCall {
        val response = client.post("https://cognito-idp.us-east-2.amazonaws.com/") {
            header("X-Amz-Target", "AWSCognitoIdentityProviderService.SignUp")
            // Requires userRegistration.userAttributes to hold at least two entries. Index 0 is
            // sent as given_name and index 1 as family_name, whatever names those entries carry,
            // and a shorter list throws IndexOutOfBoundsException before any request is made.
            setBody(
                TextContent(
                    json.encodeToString(
                        UserRegistrationApiModel(
                            clientId = "YOUR_CLIENT_ID",
                            password = userRegistration.password,
                            username = userRegistration.email,
                            secretHash = HashUtils.generateSecretHash(userRegistration.email),
                            userAttributes = listOf(
                                UserAttributes(
                                    name = "given_name",
                                    value = userRegistration.userAttributes[0].value,
                                ),
                                UserAttributes(
                                    name = "family_name",
                                    value = userRegistration.userAttributes[1].value,
                                ),
                            ),
                        ),
                    ),
                    contentType = ContentType.parse("application/x-amz-json-1.1"),
                ),
            )
        }
        val rawJsonResponse = response.bodyAsText()
        when (response.status) {
            HttpStatusCode.OK -> json.decodeFromString<UserRegistrationCompleteApiModel>(
                rawJsonResponse,
            )
            else -> {
                // Unlike signInWithEmail, every non-200 reply maps to ApiFailedException carrying
                // Cognito's message.
                throw ApiFailedException(
                    json.decodeFromString<CognitoErrorApiModel>(rawJsonResponse).errorMessage,
                )
            }
        }
    }

    /**
     * Posts an empty JSON body with both tokens as headers. It returns Unit, neither reading the
     * response nor wrapping the call in an ApiResult.
     */
    override suspend fun markUserAsAppUser(accessToken: String, idToken: String) {
        val headers = mapOf(
            "X-idToken" to idToken,
            "Authorization" to "Bearer $accessToken",
        )
        client.post(getBaseUrl() + "api/auth/app_user") {
            contentType(ContentType.Application.Json)
            userAgent("com.sidearmsports.umichigan")
            headers.forEach { (header, value) ->
                header(header, value)
            }
            setBody("")
        }
    }

    override suspend fun allAccessSignIn(
        email: String,
        password: String,
    ) = flattenedApiCall {
        // Credentials go as a form body, and the reply is decoded as a ResponseApiModel envelope
        // around the token without any status check first.
        val response = client.post("${getBaseUrl()}api/auth/sydatia/login ") {
            userAgent("com.sidearmsports.umichigan")
            setBody(
                FormDataContent(
                    Parameters.build {
                        append("email", email)
                        append("password", password)
                    },
                ),
            )
        }
        response.body<ResponseApiModel<AllAccessTokenApiModel>>()
    }

    override suspend fun allAccessForgotPassword(email: String) = flattenedApiCall {
        // The email travels as a query parameter rather than in the empty body, and the reply is
        // decoded as Any, so callers get no typed result.
        val response = client.post("${getBaseUrl()}api/auth/sydatia/forgotPassword ") {
            contentType(ContentType.Application.Json)
            userAgent("com.sidearmsports.umichigan")
            parameter("email", email)
            setBody("")
        }
        response.body<Any>()
    }

    override suspend fun getUserAccount() = flattenedApiCall {
        // Sends no token headers of its own, and the reply is decoded straight into
        // AccountDetailsApiModel.
        val response = client.get(getBaseUrl() + "api/allaccess/users/accountDetails") {
            contentType(ContentType.Application.Json)
            userAgent("com.sidearmsports.umichigan")
        }
        response.body<AccountDetailsApiModel>()
    }

    override suspend fun deleteAccount(
        confirmed: Boolean?,
        accessToken: String,
        idToken: String,
    ) = apiCall {
        // The deletion goes out as a POST to the account endpoint, with an HttpMethod header
        // naming DELETE alongside the two token headers.
        val headers = mapOf(
            "HttpMethod" to "DELETE",
            "X-idToken" to idToken,
            "Authorization" to "Bearer $accessToken",
        )
        // The "confirmed" query parameter is only sent when a value was given
        val parameters = buildMap {
            confirmed?.let { put("confirmed", confirmed) }
        }

        val response = client.post(getBaseUrl() + "api/auth/me") {
            contentType(ContentType.Application.Json)
            userAgent("com.sidearmsports.umichigan")
            headers.forEach { (header, value) ->
                header(header, value)
            }
            // Ktor turns the Boolean into text, so confirmed = true adds confirmed=true to the
            // query string.
            parameters.forEach { (key, value) ->
                parameter(key, value)
            }
            setBody("")
        }
        // The delete response is likewise wrapped in ResponseApiModel; its data is the result.
        response.body<ResponseApiModel<DeleteAccountResponseApiModel>>()
    }

    override suspend fun setUserHasOnboarded(
        accessToken: String,
        idToken: String,
    ): ApiResult<HasCompletedOnboardingSuccessApiModel> = flattenedApiCall {
        // Always sends has_completed_onboarding = true, so this method can mark onboarding as done
        // but never clear it. The body is encoded with the injected Json and sent as
        // application/json.
        val response = client.post("https://lambda-api.vendor.example/person/onboarding/1344") {
            header("X-idToken", idToken)
            header("Authorization", "Bearer $accessToken")
            setBody(
                TextContent(
                    json.encodeToString(
                        OnboardingSettingApiModel(
                            has_completed_onboarding = true,
                        ),
                    ),
                    contentType = ContentType.parse("application/json"),
                ),
            )
        }

        response.body<HasCompletedOnboardingSuccessApiModel>()
    }

    override suspend fun getUserHasOnboarded(
        accessToken: String,
        idToken: String,
    ): ApiResult<HasCompletedOnboardingApiModel> = flattenedApiCall {
        val headers = mapOf(
            "X-idToken" to idToken,
            "Authorization" to "Bearer $accessToken",
        )
        val url = "https://lambda-api.vendor.example/" + "person/onboarding/1344"
        // Reads the same onboarding resource with GET, sending the same two token headers that
        // setUserHasOnboarded sends.
        val response = client.get(url) {
            contentType(ContentType.Application.Json)
            userAgent("com.sidearmsports.umichigan")
            headers.forEach { (header, value) ->
                header(header, value)
            }
        }
        response.body<HasCompletedOnboardingApiModel>()
    }

}
