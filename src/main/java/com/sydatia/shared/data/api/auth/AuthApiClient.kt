/*
 * Declares the suspending backend calls for authentication: onboarding status, account lookup and
 * deletion, email and all-access sign-in, sign-up, password reset and auth-code exchange. Every
 * method except markUserAsAppUser returns an ApiResult wrapping an API model. The onboarding,
 * app-user and deletion calls take accessToken and idToken explicitly.
 */
package com.sydatia.shared.data.api.auth

import com.sydatia.shared.data.api.auth.model.AccountDetailsApiModel
import com.sydatia.shared.data.api.auth.model.AllAccessTokenApiModel
import com.sydatia.shared.data.api.auth.model.AuthenticationResultApiModel
import com.sydatia.shared.data.api.auth.model.HasCompletedOnboardingApiModel
import com.sydatia.shared.data.api.auth.model.HasCompletedOnboardingSuccessApiModel
import com.sydatia.shared.data.api.auth.model.TokenApiModel
import com.sydatia.shared.data.api.auth.model.UserRegistrationCompleteApiModel
import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.base.model.ResponseApiModel
import com.sydatia.shared.domain.auth.model.UserRegistration

interface AuthApiClient {
    /**
     * The setter below returns a separate success model rather than this flag model.
     */
    suspend fun getUserHasOnboarded(accessToken: String, idToken: String): ApiResult<HasCompletedOnboardingApiModel>

    suspend fun setUserHasOnboarded(
        accessToken: String,
        idToken: String
    ): ApiResult<HasCompletedOnboardingSuccessApiModel>

    /**
     * Unlike the onboarding and deletion calls, this takes no token parameters.
     */
    suspend fun getUserAccount(): ApiResult<AccountDetailsApiModel>

    /**
     * Returns Unit rather than an ApiResult, so callers receive no result value for this call.
     */
    suspend fun markUserAsAppUser(accessToken: String, idToken: String)

    /**
     * confirmed defaults to null but comes before the required parameters, so callers that omit
     * it must pass accessToken and idToken by name.
     */
    suspend fun deleteAccount(
        confirmed: Boolean? = null,
        accessToken: String,
        idToken: String
    ): ApiResult<Any>

    suspend fun signInWithEmail(
        email: String,
        password: String
    ): ApiResult<AuthenticationResultApiModel>

    suspend fun signupWithEmail(userRegistration: UserRegistration): ApiResult<UserRegistrationCompleteApiModel>

    /**
     * The token arrives inside the generic ResponseApiModel envelope, unlike the signInWithEmail
     * result.
     */
    suspend fun allAccessSignIn(
        email: String,
        password: String
    ): ApiResult<ResponseApiModel<AllAccessTokenApiModel>>

    /**
     * The success body is typed as Any.
     */
    suspend fun allAccessForgotPassword(email: String): ApiResult<Any>

    /**
     * Takes a single code and yields a TokenApiModel.
     */
    suspend fun signInWithAuthCode(code: String): ApiResult<TokenApiModel>
}
