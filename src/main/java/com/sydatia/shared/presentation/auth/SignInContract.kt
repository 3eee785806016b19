/*
 * Drives a sign-in screen: the UI dispatches Actions, the Store turns each one into a new
 * immutable State by copy, and one-off results leave as SideEffects. Repository calls run in
 * coroutines started by the Store, and their results come back as state changes or as navigation.
 * The Store keeps two mutable fields outside State. navParent is set by Init and picks every
 * navigation target, so Init should be dispatched first. favSports is filled by the sign-in
 * coroutine and read by a second coroutine that waits for it.
 */
package com.sydatia.shared.presentation.auth

import co.touchlab.kermit.Logger

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.data.persistence.common.SettingsDao
import com.sydatia.shared.domain.auth.AuthRepository
import com.sydatia.shared.domain.auth.model.SsoProvider
import com.sydatia.shared.domain.auth.model.User
import com.sydatia.shared.domain.auth.model.hasOnboarded
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.presentation.base.NavParent
import com.sydatia.shared.utils.AuthUrlProvider
import com.sydatia.shared.utils.EmailRule
import com.sydatia.shared.utils.PasswordRule

import kotlinx.coroutines.launch

/**
 * Groups the screen's actions, state, side effects, store and destinations under one name.
 */
interface SignInContract {

    sealed class Action : com.sydatia.shared.core.Action {
        /**
         * A non-null authCode makes Init start a code-based sign-in right away, with no email or
         * password.
         */
        data class Init(val navParent: NavParent, val authCode: String? = null) : Action()

        data class SetEmail(val email: String) : Action()
        data class SetPassword(val password: String) : Action()
        data class ShowCloseButton(val show: Boolean) : Action()

        object LoginClicked : Action()
        object SignupClicked : Action()
        object ForgotPasswordClicked : Action()
        object ClearError : Action()
        object CompanyServiceTermsClicked : Action()
        object CompanyPolicyClicked : Action()
        object FacebookSignInClicked : Action()
        object GoogleSignInClicked : Action()
        object AppleSignInClicked : Action()
        object CloseButtonClicked : Action()
        object UpdateUserId : Action()
    }

    /**
     * isCtaActive is true only while both email and password are non-empty. inProgress blocks
     * repeat submits and the web-view buttons. isInputValid turns false only after local
     * validation fails.
     */
    data class State(
        val inProgress: Boolean = false,
        val errorMessage: String? = null,
        val email: String = "",
        val password: String = "",
        val isInputValid: Boolean = true,
        val isCtaActive: Boolean = false,
        val showCloseButton: Boolean = false,
        var userId: String? = null,
        var privacyUrl: String = "https://vendor.example/privacy-policy/",
        var termsUrl: String = "https://vendor.example/termsofservice/"
    ) : com.sydatia.shared.core.State

    /**
     * Emitted once each rather than kept in State, so a re-render does not repeat the navigation.
     */
    sealed class SideEffect : Effect {
        /**
         * Carries one of the Screen destinations declared at the end of this contract.
         */
        data class Navigate(val screen: Screen) : SideEffect()
        data class InitAirshipFavSports(val favSports: List<String>) : SideEffect()
    }

    class Store(
        private val authRepository: AuthRepository,
        private val settingsDao: SettingsDao,
        private val configRepository : ConfigRepository,
        private val errorHandler: ErrorHandler,
        private val eventBus: EventBus
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {
        /**
         * Stays SPLASH until Init replaces it. Close, sign-up, web-view and post-login navigation
         * all pass it on.
         */
        private var navParent: NavParent = NavParent.SPLASH
        /**
         * Written inside the first sign-in coroutine and read only after that coroutine is joined.
         */
        private var favSports: List<String> = listOf()

        override fun initState(): State = State()

        /**
         * The when is exhaustive over the sealed Action class, so a new Action will not compile
         * until it gets a branch here.
         */
        override fun dispatch(action: Action) {
            when (action) {
                is Action.Init -> onInitialize(action)
                is Action.SetEmail -> setEmail(action.email)
                is Action.SetPassword -> setPassword(action.password)
                is Action.LoginClicked -> validateInputAndSignIn()
                is Action.ClearError -> clearError()
                is Action.SignupClicked -> onSignupClicked()
                is Action.ForgotPasswordClicked -> onForgotPasswordClicked()
                is Action.CloseButtonClicked -> sideEffect(SideEffect.Navigate(Screen.Previous(navParent)))
                is Action.ShowCloseButton -> updateCloseButtonVisibility(action.show)
                Action.FacebookSignInClicked -> navigateSsoAuth(SsoProvider.FACEBOOK)
                Action.GoogleSignInClicked -> navigateSsoAuth(SsoProvider.GOOGLE)
                Action.AppleSignInClicked -> navigateSsoAuth(SsoProvider.APPLE)
                Action.CompanyServiceTermsClicked -> navigateUrl("https://vendor.example/termsofservice/")
                Action.CompanyPolicyClicked -> navigateUrl("https://vendor.example/privacy-policy/")
                is Action.UpdateUserId -> updateUserId()
            }
        }

        private fun onInitialize(init: Action.Init) {
            navParent = init.navParent

            // Only the media-player parent shows the close button on entry. ShowCloseButton can
            // still change it later.
            if (navParent == NavParent.MEDIA_PLAYER) {
                setCurrentState(getCurrentState().copy(showCloseButton = true))
            }

            // The result and the error are checked separately, so either one, both or neither may
            // act.
            init.authCode?.let { code ->
                launch {
                    setCurrentState(getCurrentState().copy(inProgress = true))
                    authRepository.signInWithAuthCode(code).also {
                        it.result?.let { user -> onSignInSuccess(user) }
                        it.error?.let { error -> handleError(error) }
                    }
                }
            }
        }

        private fun updateCloseButtonVisibility(show: Boolean) {
            setCurrentState(getCurrentState().copy(showCloseButton = show))
        }

        private fun setEmail(email: String) {
            // Each setter checks its new value against the other field already in state. With
            // email "a" and password "", it is false, and a later SetPassword("x") makes it true.
            val isCtaActive = email.isNotEmpty() && getCurrentState().password.isNotEmpty()
            setCurrentState(getCurrentState().copy(email = email, isCtaActive = isCtaActive))
        }

        private fun setPassword(password: String) {
            val isCtaActive = password.isNotEmpty() && getCurrentState().email.isNotEmpty()
            setCurrentState(getCurrentState().copy(password = password, isCtaActive = isCtaActive))
        }

        private fun validateInputAndSignIn() {
            // Ignores a second login tap while a sign-in is already running.
            if (getCurrentState().inProgress) return

            // isInputValid is reset first, so an earlier failed check does not stick once the
            // input is correct.
            setCurrentState(
                getCurrentState().copy(
                    inProgress = true,
                    isInputValid = true
                )
            )

            // On failure no request is sent. inProgress goes back to false and isInputValid to
            // false.
            if (isInputValid()) {
                signInWithEmail(getCurrentState().email, getCurrentState().password)
            } else {
                setCurrentState(
                    getCurrentState().copy(
                        inProgress = false,
                        isInputValid = false
                    )
                )
            }
        }

        /**
         * Both rules must pass. A valid email with a failing password gives false.
         */
        private fun isInputValid(): Boolean {
            val emailValid = EmailRule().isValid().invoke(getCurrentState().email)
            val passwordValid = PasswordRule().isValid().invoke(getCurrentState().password)
            return emailValid && passwordValid
        }

        private fun signInWithEmail(email: String, password: String) {
            // Clears any message left from an earlier failed attempt before the new request.
            setCurrentState(getCurrentState().copy(inProgress = true, errorMessage = null))

            launch {
                authRepository.signInWithEmail(email, password).also {
                    it.result?.let { user -> onSignInSuccess(user) }
                    it.error?.let { error -> handleError(error) }
                }
            }
        }

        /**
         * The first coroutine announces the auth change, reports the user, marks them as an app
         * user and loads their favourite sports. A second coroutine waits on it, then emits the
         * favourites and the navigation.
         */
        private fun onSignInSuccess(user: User) {
            val signedIn = launch {
                eventBus.sendEvent(Event.AuthStatusChanged(null, true))
                // Registered users are reported by e-mail, all others by their id
                val approvedEmail : String = (user as? User.Registered)?.email ?: user.id
                eventBus.sendEvent(Event.UserSignIn(null, approvedEmail))
                authRepository.markUserAsAppUser()
                favSports = configRepository.getFavoriteSports()
            }

            // Cleared right away; navigation follows once the coroutine above has read the favourites.
            setCurrentState(getCurrentState().copy(inProgress = false))

            // An onboarded user who came from the media player, account settings or the more
            // screen goes back with didSignIn true. One who came from splash or sign-up goes Home.
            // A user who has not onboarded goes back without the didSignIn flag.
            val navAction: SideEffect = when {
                user.hasOnboarded() -> {
                    // Saved before any navigation is emitted, so the next screen already sees
                    // onboarding as done.
                    settingsDao.onboardingCompleted = true
                    when (navParent) {
                        NavParent.MEDIA_PLAYER, NavParent.ACCOUNT_SETTINGS, NavParent.MORE_SCREEN -> {
                            SideEffect.Navigate(Screen.Previous(navParent = navParent, didSignIn = true))
                        }
                        NavParent.SPLASH, NavParent.SIGN_UP -> {
                            SideEffect.Navigate(Screen.Home)
                        }
                        else -> {
                            Logger.e("Invalid NavParent ($navParent) for SignIn Screen")
                            // Leaves onSignInSuccess without starting the coroutine below, so
                            // neither the favourites nor any navigation are emitted. The events
                            // already launched above still run.
                            return
                        }
                    }
                }
                else -> SideEffect.Navigate(Screen.Previous(navParent = navParent))
            }
            // The favourites are read before they are seeded, and seeded before the screen leaves.
            launch {
                // Waits until favSports has been assigned, so the emitted list is the loaded one
                // and not the empty default.
                signedIn.join()
                sideEffect(SideEffect.InitAirshipFavSports(favSports))
                sideEffect(navAction)
            }
        }

        /**
         * Stores the registered user's email, or the id for other users. A missing user gives a
         * null userId.
         */
        private fun updateUserId() {
            launch {
                val user = authRepository.getUser().result
                updateStateSafely { current ->
                    val userEmail = (user as? User.Registered)?.email ?: user?.id
                    current.copy(userId = userEmail)
                }
            }
        }

        /**
         * Ends the progress state, so buttons guarded by inProgress respond again, and shows the
         * handler's message for the error.
         */
        private fun handleError(error: RepositoryError) {
            setCurrentState(
                getCurrentState().copy(
                    inProgress = false,
                    errorMessage = errorHandler.getErrorMessage(error)
                )
            )
        }

        /**
         * Also clears inProgress, so dismissing an error re-enables the actions.
         */
        private fun clearError() {
            setCurrentState(getCurrentState().copy(inProgress = false, errorMessage = null))
        }

        private fun onSignupClicked() {
            when (navParent) {
                NavParent.SIGN_UP -> sideEffect(SideEffect.Navigate(Screen.SignUp(navParent)))
                else -> sideEffect(SideEffect.Navigate(Screen.SignUp(navParent)))
            }
        }

        /**
         * Does nothing while a sign-in is in progress, so the screen cannot be left mid-request.
         */
        private fun navigateUrl(url: String) {
            if (!getCurrentState().inProgress) {
                sideEffect(SideEffect.Navigate(Screen.WebView(url = url, navParent = navParent)))
            }
        }

        /**
         * Opens the provider's login URL in a web view. Like the other web-view actions, it is
         * ignored while in progress.
         */
        private fun navigateSsoAuth(ssoProvider: SsoProvider) {
            if (!getCurrentState().inProgress) {
                val url = AuthUrlProvider.getSsoLoginUrl(ssoProvider = ssoProvider)
                sideEffect(SideEffect.Navigate(Screen.WebView(url = url, navParent = navParent)))
            }
        }

        /**
         * The reset page opens in a web view with the same in-progress guard.
         */
        private fun onForgotPasswordClicked() {
            if (!getCurrentState().inProgress) {
                val url = AuthUrlProvider.getForgotPasswordUrl()
                sideEffect(SideEffect.Navigate(Screen.WebView(url = url, navParent = navParent)))
            }
        }
    }

    /**
     * Every destination except Home carries navParent, so the next screen knows where sign-in was
     * started from.
     */
    sealed class Screen {
        data class SignUp(val navParent: NavParent) : Screen()
        data class WebView(val url: String, val navParent: NavParent) : Screen()
        data class Previous(val navParent: NavParent, val didSignIn: Boolean = false) : Screen()
        data class SportSelection(val navParent: NavParent) : Screen()
        data class SegmentSelection(val navParent: NavParent) : Screen()
        object Home : Screen()
    }
}
