/*
 * Drives the signup screen: actions go through Store.dispatch, which either replaces the State
 * with a modified copy or emits SideEffects for navigation and favourite-sport setup. The store
 * keeps navParent, which Init sets, and uses it to choose every navigation target, so Init should
 * be dispatched before the other actions. Access-code sign-in and user lookup run in coroutines
 * started with launch. Successful sign-in goes through onSignInSuccess, which broadcasts auth
 * events before emitting its effects.
 */
package com.sydatia.shared.presentation.auth

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.data.persistence.common.SettingsDao
import com.sydatia.shared.domain.auth.AuthRepository
import com.sydatia.shared.domain.auth.model.SsoProvider
import com.sydatia.shared.domain.auth.model.User
import com.sydatia.shared.domain.auth.model.hasOnboarded
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.presentation.base.NavParent
import com.sydatia.shared.utils.AuthUrlProvider
import com.sydatia.shared.utils.EmailRule
import kotlinx.coroutines.launch

interface SignupContract {
    sealed class Action : com.sydatia.shared.core.Action {
        data class Init(val navParent: NavParent, val accessCode: String?=null) : Action()
        data class SetEmail(val email: String) : Action()
        data class ToggleKeyboard(val isKeyboardOpen: Boolean) : Action()
        object SignInClicked : Action()
        object ContinueClicked : Action()
        object ClearError : Action()
        object GoogleSignInClick : Action()
        object FacebookSignInClick : Action()
        object AppleSignInClick : Action()
        object UpdateUserId:Action()
    }

    /**
     * isEmailValid starts true so no validation error shows before the first Continue; isCtaActive
     * tracks whether any email text has been typed.
     */
    data class State(
        val inProgress: Boolean = false,
        val errorMessage: String? = null,
        val email: String = "",
        val isEmailValid: Boolean = true,
        val isCtaActive: Boolean = false,
        val isToolbarCollapsed: Boolean = false,
        var userId: String? = null
    ) : com.sydatia.shared.core.State

    sealed class SideEffect : Effect {
        data class Navigate(val screen: Screen) : SideEffect()
        data class InitAirshipFavSports(val favSports: List<String>) : SideEffect()
    }

    sealed class Screen {
        object Home : Screen()
        data class Previous(val navParent: NavParent, val didSignIn: Boolean = false) : Screen()
        data class CreateAccount(val email: String, val navParent: NavParent) : Screen()
        data class WebView(val url: String, val navParent: NavParent) : Screen()
        data class SportSelection(val navParent: NavParent) : Screen()
        data class SegmentSelection(val navParent: NavParent) : Screen()
        object SignIn : Screen()
    }

    class Store(
        private val authRepository: AuthRepository,
        private val settingsDao: SettingsDao,
        private val errorHandler: ErrorHandler,
        private val configRepository: ConfigRepository,
        private val eventBus: EventBus
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {

        override fun initState() = State()

        /**
         * Holds SPLASH until Init arrives, so an early sign-in click would route to the SignIn
         * screen.
         */
        private var navParent: NavParent = NavParent.SPLASH
        /**
         * Filled from config on successful sign-in and passed on in the InitAirshipFavSports
         * effect.
         */
        private var favSports = listOf<String>()

        override fun dispatch(action: Action) {
            when (action) {
                is Action.Init -> onInitialize(action)
                is Action.ToggleKeyboard -> toggleKeyboard(action.isKeyboardOpen)
                is Action.SetEmail -> setEmailAddress(action.email)
                is Action.ContinueClicked -> validateAndContinue()
                is Action.SignInClicked -> onSignInClicked()
                is Action.ClearError -> clearError()
                Action.GoogleSignInClick -> onSsoSignInClick(SsoProvider.GOOGLE)
                Action.FacebookSignInClick -> onSsoSignInClick(SsoProvider.FACEBOOK)
                Action.AppleSignInClick -> onSsoSignInClick(SsoProvider.APPLE)
                is Action.UpdateUserId -> updateUserId()
            }
        }

        // When an access code is supplied, sign in with it right away.
        fun onInitialize(init: Action.Init) {
            navParent = init.navParent
            // Without an access code, Init only records navParent and leaves the state untouched.
            init.accessCode?.let { code ->
                setCurrentState(currentState.copy(inProgress = true))
                launch {
                    // result and error are checked separately, so success navigates and failure
                    // shows the message and clears inProgress.
                    authRepository.signInWithAuthCode(code).apply {
                        result?.let { onSignInSuccess(it) }
                        error?.let { displayError(errorHandler.getErrorMessage(it)) }
                    }
                }
            }
        }

        private fun updateUserId(){
            launch {
                val user = authRepository.getUser().result
                // Stores the registered user's email when the user is User.Registered, otherwise
                // the user's id, or null when getUser returned no user.
                updateStateSafely { state->
                    state.copy(userId=((user as? User.Registered)?.email) ?: (user?.id))
                }
            }
        }

        /**
         * Runs in order: fetch favourite sports, broadcast AuthStatusChanged and UserSignIn, mark
         * the user as an app user, then pick a destination. For example, an onboarded user who
         * came from MORE_SCREEN goes to Previous(MORE_SCREEN, true), one from SPLASH goes to Home,
         * and a user who has not onboarded goes to Previous(navParent, false).
         */
        suspend fun onSignInSuccess(user: User) {
            favSports = configRepository.getFavoriteSports()
            eventBus.sendEvent(Event.AuthStatusChanged(null, true))
            eventBus.sendEvent(Event.UserSignIn(null,user.id))
            authRepository.markUserAsAppUser()
            val direct: SideEffect.Navigate = if (user.hasOnboarded()) {
                // Only the onboarded branch records completion in settings.
                settingsDao.onboardingCompleted = true
                when (navParent) {
                    NavParent.MORE_SCREEN,NavParent.ACCOUNT_SETTINGS,NavParent.MEDIA_PLAYER -> {
                        SideEffect.Navigate(
                            Screen.Previous(
                                navParent, true
                            )
                        )
                    }
                    else -> SideEffect.Navigate(Screen.Home)
                }
            } else {
                SideEffect.Navigate(Screen.Previous(navParent, false))
            }
            // The favourite-sports effect is emitted before the navigation effect.
            sideEffect(
                SideEffect.InitAirshipFavSports(
                    favSports
                )
            )
            sideEffect(direct)
        }

        private fun toggleKeyboard(isKeyboardOpen: Boolean) {
            setCurrentState(currentState.copy(isToolbarCollapsed = isKeyboardOpen))
        }

        fun setEmailAddress(email: String) {
            setCurrentState(
                currentState.copy(
                    email = email,
                    isCtaActive = email.isNotEmpty()
                )
            )
        }

        fun validateAndContinue() {
            // Ignores repeated Continue taps while a sign-in or validation is already running.
            if (currentState.inProgress) {
                return
            }
            setCurrentState(currentState.copy(inProgress = true))
            // Validation is synchronous, so inProgress is set and cleared within this one call.
            val isValid = validateData()
            if (isValid) {
                setCurrentState(currentState.copy(inProgress = false, isEmailValid = true))
                // Uses the email already in the state, which passed validation just above.
                sideEffect(SideEffect.Navigate(Screen.CreateAccount(currentState.email, navParent)))
            } else if (!isValid) {
                setCurrentState(currentState.copy(inProgress = false, isEmailValid = false))
            }
        }

        fun validateData(): Boolean {
            val emailValidator = EmailRule()
            // EmailRule.isValid() returns a function, which is applied here to the current email
            // text.
            return emailValidator.isValid().invoke(currentState.email)
        }

        fun onSignInClicked(){
            // SPLASH and DEEP_LINK have no earlier sign-in screen to return to, so they open
            // SignIn; every other parent pops back with didSignIn false.
            val direct = when(navParent){
                NavParent.SPLASH -> SideEffect.Navigate(Screen.SignIn)
                NavParent.DEEP_LINK -> SideEffect.Navigate(Screen.SignIn)
                else -> SideEffect.Navigate(Screen.Previous(navParent,false))
            }
            sideEffect(direct)
        }

        fun displayError(errorMessage: String) {
            // Also clears inProgress, so the user can retry after a failed access-code sign-in.
            setCurrentState(currentState.copy(inProgress = false, errorMessage = errorMessage))
        }

        private fun clearError(){
            setCurrentState(currentState.copy(errorMessage = null))
        }

        /**
         * Opens a web view on the provider's login URL built by AuthUrlProvider, passing navParent
         * along; it is ignored while an access-code sign-in or validation is in progress.
         */
        fun onSsoSignInClick(provider: SsoProvider) {
            if (currentState.inProgress) {
                return
            }
            sideEffect(
                SideEffect.Navigate(
                    Screen.WebView(
                        AuthUrlProvider.getSsoLoginUrl(
                            provider
                        ), navParent
                    )
                )
            )
        }
    }
}
