/*
 * Manages two separate sign-in states kept in AuthDao: the main account (access and id tokens) and
 * an all-access token. Calls to AuthApiClient are turned into RepositoryResult values through the
 * mapper. Every main sign-in path first obtains tokens, stores them and sets skipSplash, and then
 * calls getUser. getUser loads the account, checks its subscriptions against the current time and
 * asks the server for the onboarding status. Sign-out clears the DAO and posts an event on the
 * EventBus so other parts of the app can react, while token-dependent calls return false or an
 * error when no tokens are stored.
 */
package com.sydatia.shared.domain.auth

import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.data.api.auth.AuthApiClient
import com.sydatia.shared.data.api.auth.model.AccountDetailsApiModel
import com.sydatia.shared.data.api.auth.model.AuthenticationResultApiModel
import com.sydatia.shared.data.api.auth.model.DeleteAccountResponseApiModel
import com.sydatia.shared.data.api.auth.model.SubscriptionApiModel
import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.base.SignInFailedException
import com.sydatia.shared.data.persistence.auth.AuthDao
import com.sydatia.shared.data.persistence.common.SettingsDao
import com.sydatia.shared.domain.analytics.AnalyticsHandler
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent
import com.sydatia.shared.domain.auth.model.User
import com.sydatia.shared.domain.auth.model.UserRegistration
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.utils.DeviceUtils
import com.sydatia.shared.utils.datetime.DateTimeProvider
import kotlin.coroutines.cancellation.CancellationException

/**
 * Each public operation reads tokens from authDao at call time, so results depend on what earlier
 * sign-in or sign-out calls have stored.
 */
class AuthRepositoryImpl(
    private val authApiClient: AuthApiClient,
    private val mapper: AuthRepositoryMapper,
    private val authDao: AuthDao,
    private val settingsDao: SettingsDao,
    private val dateTimeProvider: DateTimeProvider,
    private val eventBus: EventBus,
    private val deviceUtils: DeviceUtils,
    private val analyticsHandler: AnalyticsHandler
) : AuthRepository {

    /**
     * Without a stored access token this returns a guest user and makes no network call. Otherwise
     * it fetches the account, reports its id to analytics only when the fetch succeeds, and maps
     * it using the subscription check and a second API call for the onboarding status.
     */
    override suspend fun getUser(): RepositoryResult<User> {
        if (authDao.accessToken == null) {
            return getGuestUser()
        }

        val result = fetchUser()
        result.result?.let { account ->
            analyticsHandler.handleEvent(
                AnalyticsEvent.UserDetailsUpdated(
                    account.user.id.toString()
                )
            )
        }
        // A failed result is assumed to always carry an error, so `!!` throws if both result and
        // error are null.
        val account = result.result ?: return RepositoryResult.error(result.error!!)
        return try {
            RepositoryResult.success(
                mapper.mapApiUser(
                    account,
                    hasActiveSubscription(account.activeTokens),
                    getUserOnboardingStatus()
                )
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation still propagates; any other
            // exception becomes an error result.
            throw e
        } catch (e: Throwable) {
            RepositoryResult.error(RepositoryError.fromException(e))
        }
    }

    /**
     * Same as getUser except that it is gated on the all-access token and sends no analytics
     * event. The onboarding status still needs the main access and id tokens, so it is false when
     * only the all-access token is stored.
     */
    override suspend fun getAllAccessUser(): RepositoryResult<User> {
        if (authDao.allAccessToken == null) {
            return getGuestUser()
        }

        val result = fetchUser()
        val account = result.result ?: return RepositoryResult.error(result.error!!)
        return try {
            RepositoryResult.success(
                mapper.mapApiUser(
                    account,
                    hasActiveSubscription(account.activeTokens),
                    getUserOnboardingStatus()
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            RepositoryResult.error(RepositoryError.fromException(e))
        }
    }

    /**
     * A guest is identified only by the device id.
     */
    private suspend fun getGuestUser(): RepositoryResult<User> {
        return RepositoryResult.success(User.Guest(deviceUtils.getDeviceId()))
    }

    private suspend fun signInUser(
        email: String,
        password: String
    ): RepositoryResult<AuthenticationResultApiModel> {
        return mapper.mapApiResult(authApiClient.signInWithEmail(email, password))
    }

    /**
     * Only whether the signup call succeeded matters here, because the response body is discarded.
     */
    private suspend fun createNewUser(userRegistration: UserRegistration): RepositoryResult<Unit> {
        val result = mapper.mapApiResult(authApiClient.signupWithEmail(userRegistration))
        return if (result.result != null) {
            RepositoryResult.success(Unit)
        } else {
            RepositoryResult.error(result.error!!)
        }
    }

    private suspend fun fetchUser(): RepositoryResult<AccountDetailsApiModel> {
        return mapper.mapApiResult(authApiClient.getUserAccount())
    }

    /**
     * Returns false when either token is missing or the call does not succeed, so onboarding
     * problems never turn getUser into an error.
     */
    private suspend fun getUserOnboardingStatus(): Boolean {
        if (authDao.accessToken == null || authDao.idToken == null) {
            return false
        }

        val result =
            authApiClient.getUserHasOnboarded(authDao.accessToken!!, authDao.idToken!!)
        if (result is ApiResult.Success) {
            return result.value.hasCompletedOnboarding
        }
        return false
    }

    /**
     * The order is: sign in, store tokens, then load the user. getUser must come last because it
     * returns a guest while no access token is stored.
     */
    override suspend fun signInWithEmail(email: String, password: String): RepositoryResult<User> {
        val signInResult = signInUser(email, password)
        val model = signInResult.result ?: return RepositoryResult.error(signInResult.error!!)
        try {
            model.onAuthSuccess()
        } catch (e: Throwable) {
            return RepositoryResult.error(RepositoryError.fromException(e))
        }

        return try {
            // The destructuring yields the result and the error of getUser's RepositoryResult, and
            // exactly one of them is expected to be non-null.
            val (user, userError) = getUser()
            if (user != null) RepositoryResult.success(user) else RepositoryResult.error(userError!!)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            RepositoryResult.error(RepositoryError.fromException(e))
        }
    }

    /**
     * The API returns the tokens directly, so they are stored inline with the same two steps that
     * onAuthSuccess performs.
     */
    override suspend fun signInWithAuthCode(authCode: String): RepositoryResult<User> {
        val tokenResult = mapper.mapApiResult(authApiClient.signInWithAuthCode(authCode))
        val token = tokenResult.result ?: return RepositoryResult.error(tokenResult.error!!)
        try {
            authDao.login(token)
            settingsDao.skipSplash = true
        } catch (e: Throwable) {
            return RepositoryResult.error(RepositoryError.fromException(e))
        }

        return try {
            val (user, userError) = getUser()
            if (user != null) RepositoryResult.success(user) else RepositoryResult.error(userError!!)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            RepositoryResult.error(RepositoryError.fromException(e))
        }
    }

    /**
     * Creates the account, then signs in with the same email and password, stores the tokens and
     * loads the user. If creation succeeds but a later step fails, the error is returned even
     * though the account already exists on the server.
     */
    override suspend fun signupWithEmail(userRegistration: UserRegistration): RepositoryResult<User> {
        val createResult = createNewUser(userRegistration)
        if (createResult.result == null) {
            return RepositoryResult.error(createResult.error!!)
        }

        // Wraps the sign-in so that an unexpected exception becomes an error result instead of
        // escaping after the account was created.
        val signInResult: RepositoryResult<AuthenticationResultApiModel> = try {
            val (authResult, signInError) =
                signInUser(userRegistration.email, userRegistration.password)
            if (authResult != null) {
                RepositoryResult.success(authResult)
            } else {
                RepositoryResult.error(signInError!!)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            RepositoryResult.error(RepositoryError.fromException(e))
        }

        val model = signInResult.result ?: return RepositoryResult.error(signInResult.error!!)
        try {
            model.onAuthSuccess()
        } catch (e: Throwable) {
            return RepositoryResult.error(RepositoryError.fromException(e))
        }

        return try {
            val (user, userError) = getUser()
            if (user != null) RepositoryResult.success(user) else RepositoryResult.error(userError!!)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            RepositoryResult.error(RepositoryError.fromException(e))
        }
    }

    /**
     * Persists the tokens and marks the splash screen to be skipped. Callers run it before getUser
     * so that the access-token check passes.
     */
    private fun AuthenticationResultApiModel.onAuthSuccess() {
        authDao.login(tokens)
        settingsDao.skipSplash = true
    }

    /**
     * True if at least one subscription is flagged active and the current time lies between its
     * start and expiry. For example, a single active subscription that has already expired gives
     * false, and an empty list also gives false.
     */
    private fun hasActiveSubscription(list: List<SubscriptionApiModel>): Boolean {
        return list.any { subscription ->
            subscription.isActive && dateTimeProvider.isCurrentlyInRange(
                subscription.starts,
                subscription.expires
            )
        }
    }

    /**
     * Clears only the main tokens, then tells listeners there is no signed-in user and clears the
     * analytics user id. The all-access token is left untouched.
     */
    override suspend fun signOut() {
        authDao.logout()
        eventBus.sendEvent(Event.AuthStatusChanged(null, false))
        analyticsHandler.handleEvent(AnalyticsEvent.UserDetailsUpdated(null))
    }

    /**
     * Clears only the all-access token and sends no analytics event.
     */
    override suspend fun allAccessSignOut() {
        authDao.allAccessLogout()
        eventBus.sendEvent(Event.AllAccessAuthStatusChanged(null, false))
    }

    /**
     * With either token missing, this returns an error without calling the API. Otherwise the
     * response decides whether a confirmation call is needed before signing out.
     */
    override suspend fun deleteAccount(): RepositoryResult<Unit> {
        return if (authDao.accessToken == null || authDao.idToken == null) {
            RepositoryResult.error(
                RepositoryError.fromException(IllegalStateException("No Access Token found"))
            )
        } else {
            authApiClient.deleteAccount(
                accessToken = authDao.accessToken!!,
                idToken = authDao.idToken!!
            ).handleApiResults()
        }
    }

    /**
     * Checks only the access token, not the id token.
     */
    override suspend fun isLoggedIn(): Boolean {
        return authDao.accessToken != null
    }

    // Confirms the deletion when the server asks for it, then signs the user out.
    private suspend fun ApiResult<out Any?>.handleApiResults(): RepositoryResult<Unit> {
        // Failures and successes without a body are both mapped by mapEmptyApiResult, so a success
        // with a null value returns without signing out.
        if (this !is ApiResult.Success) {
            return mapper.mapEmptyApiResult(this)
        } else if (this.value == null) {
            return mapper.mapEmptyApiResult(this)
        }

        // The value's type is not fixed here. Only a DeleteAccountResponseApiModel with a
        // non-empty confirmationRequired triggers the second call.
        val result = mapper.mapApiResult(this)
        val response = result.result ?: return RepositoryResult.error(result.error!!)
        if (response is DeleteAccountResponseApiModel &&
            !response.confirmationRequired.isNullOrEmpty()
        ) {
            // A failed confirmation returns its error without signing out. It must
            // run before `signOut`, because it reads the tokens again.
            confirmDeleteAccount().error?.let { return RepositoryResult.error(it) }
        }
        // Reached after a successful deletion, whether or not a confirmation was needed.
        signOut()
        return RepositoryResult.success(Unit)
    }

    /**
     * Repeats the delete call with `true` as the first argument and the tokens currently stored.
     */
    private suspend fun confirmDeleteAccount(): RepositoryResult<Unit> {
        return mapper.mapEmptyApiResult(
            authApiClient.deleteAccount(
                true,
                authDao.accessToken ?: "",
                authDao.idToken ?: ""
            )
        )
    }

    /**
     * Does nothing without both tokens, and the API result is ignored.
     */
    override suspend fun markUserAsAppUser() {
        if (authDao.accessToken != null && authDao.idToken != null) {
            authApiClient.markUserAsAppUser(authDao.accessToken!!, authDao.idToken!!)
        }
    }

    /**
     * Returns the server's success flag, or false when tokens are missing or the call does not
     * succeed.
     */
    override suspend fun setUserHasOnboarded(): Boolean {
        if (authDao.accessToken == null || authDao.idToken == null) {
            return false
        }

        val result =
            authApiClient.setUserHasOnboarded(
                authDao.accessToken!!,
                authDao.idToken!!
            )

        if (result is ApiResult.Success) {
            return result.value.success
        }

        return false
    }

    /**
     * Only the access token string from the response is stored. No user is fetched and no event is
     * posted.
     */
    override suspend fun allAccessSignIn(email: String, password: String): RepositoryResult<Unit> {
        val result = signInAllAccessUser(email, password)
        val token = result.result ?: return RepositoryResult.error(result.error!!)
        token.onAllAccessAuthSuccess()
        return RepositoryResult.success(Unit)
    }

    /**
     * Succeeds whenever the mapped result is non-null, and the response body is discarded.
     */
    override suspend fun allAccessForgotPassword(email: String): RepositoryResult<Unit> {
        val result = mapper.mapApiResult(authApiClient.allAccessForgotPassword(email))
        return if (result.result != null) {
            RepositoryResult.success(Unit)
        } else {
            RepositoryResult.error(result.error!!)
        }
    }

    /**
     * Turns a successful response with no data into a SignInFailedException error, and otherwise
     * yields the access token from the data.
     */
    private suspend fun signInAllAccessUser(
        email: String,
        password: String
    ): RepositoryResult<String> {
        val result = mapper.mapApiResult(authApiClient.allAccessSignIn(email, password))
        val response = result.result ?: return RepositoryResult.error(result.error!!)
        return try {
            response.data?.let { data ->
                RepositoryResult.success(data.accessToken)
            } ?: run {
                RepositoryResult.error(RepositoryError.fromException(SignInFailedException()))
            }
        } catch (e: Throwable) {
            RepositoryResult.error(RepositoryError.fromException(e))
        }
    }

    /**
     * Stores the token as the all-access login, separately from the main tokens.
     */
    private fun String.onAllAccessAuthSuccess() {
        authDao.allAccessLogin(this)
    }

    /**
     * True as soon as any all-access token is stored.
     */
    override suspend fun isAllAccessLoggedIn(): Boolean {
        return authDao.allAccessToken != null
    }

}
