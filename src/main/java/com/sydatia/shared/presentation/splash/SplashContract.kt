/*
 * Defines the splash screen's state, user actions, navigation side effects and the store that
 * drives them. The store keeps one immutable State in currentState, replaces it with copy() on
 * each change, and reports navigation through sideEffect(). On construction, initialize runs
 * inside one launched coroutine: it awaits the test-device and config loads, then uses the
 * persisted settings flags to pick a screen. Retry runs the whole sequence again, and the auth
 * buttons lead straight to their screens.
 */
package com.sydatia.shared.presentation.splash

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.data.persistence.common.SettingsDao
import com.sydatia.shared.domain.analytics.AnalyticsManager
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent
import com.sydatia.shared.domain.auth.AuthRepository
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.config.model.ad.AdvertisementType
import com.sydatia.shared.domain.splash.model.SplashConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

interface SplashContract {

    data class State(
        val inProgress: Boolean = false,
        val errorMessage: String? = null,
        val data: SplashConfig? = null,
        val adMeta: AdvertisementMeta? = null,
        val showAuthButtons: Boolean = false
    ) : com.sydatia.shared.core.State

    sealed class SideEffect : Effect {
        data class RegisterTestDevices(val deviceIds: List<String>) : SideEffect()
        data class Navigate(val screen: Screen) : SideEffect()
        object ProcessDeepLink : SideEffect()
    }

    sealed class Action : com.sydatia.shared.core.Action {

        // RELOAD SPLASH CONFIG
        object Retry : Action()

        // AUTH
        object Login : Action()
        object SignUp : Action()
        object ContinueAsGuest : Action()
    }

    sealed class Screen {
        object Login : Screen()
        object Home : Screen()
        object SegmentSelection : Screen()
        object SportSelection : Screen()
        object Signup : Screen()
    }

    class Store(
        val repository: ConfigRepository,
        val settings: SettingsDao,
        val errorHandler: ErrorHandler,
        val authRepository: AuthRepository,
        val analyticsManager: AnalyticsManager
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {

        /**
         * These two calls launch separate coroutines, so the page-view event and the splash
         * loading have no fixed order between them.
         */
        init {
            initialize()
            sendAnalyticsData()
        }

        private fun sendAnalyticsData(): Job =
            launch {
                analyticsManager.onEvent(AnalyticsEvent.PageView.SplashViewed)
            }

        fun initialize(): Job = launch {

            loadTestAdDevices()

            loadSplashConfig()

            // The buttons show only when none of the three flags is set. For example, skipSplash =
            // true gives !(false || true || false) = false, so the buttons are hidden.
            val showAuthButton =
                !(settings.onboardingCompleted || settings.skipSplash || settings.disableAuth)
            currentState = currentState.copy(showAuthButtons = showAuthButton)


            // Skipping the splash needs loaded splash data and at least one flag. A failed
            // getSplashInfo leaves data null, so the deep-link effect is sent instead.
            if (currentState.data != null && (settings.skipSplash || settings.disableAuth || settings.onboardingCompleted)) {

                authRepository.getUser()
                // The result of getUser is not used. The delay keeps the splash visible for at
                // least MIN_DELAY before navigating.
                delay(SplashContractKt.MIN_DELAY)

                // Without completed onboarding, a logged-in user goes to SportSelection. A user
                // who is not logged in falls through to Home.
                if (!settings.onboardingCompleted) {
                    val loggedIn = authRepository.isLoggedIn()
                    if(loggedIn) {
                        sideEffect(SideEffect.Navigate(Screen.SportSelection))
                        return@launch
                    }
                }

                // OPEN HOME SCREEN
                sideEffect(SideEffect.Navigate(Screen.Home))
            } else {
                sideEffect(SideEffect.ProcessDeepLink)
            }
        }


        suspend fun loadTestAdDevices() {
        }

        suspend fun loadSplashConfig() {

            // Clearing errorMessage here means a Retry hides the previous error while loading.
            currentState = currentState.copy(
                inProgress = true,
                errorMessage = null
            )

            repository.initConfig()

            // component1 keeps only the first element of the result and drops any error from the
            // ad lookup. It is a var so it can be cleared below.
            var adMeta = repository
                .getAdvertisementMeta(AdvertisementType.PRESENTED_BY_SPLASH)
                .component1()

            val (splashData, e) = repository.getSplashInfo()

            // IF AD IMAGE IS EMPTY, DROP THE AD
            if (adMeta is AdvertisementMeta.SydatiaAd &&
                adMeta.adImageUrl.isNullOrEmpty()
            ) {
                adMeta = null
            }

            currentState = currentState.copy(
                inProgress = false,
                errorMessage = e?.let { errorHandler.getErrorMessage(e) },
                data = splashData,
                adMeta = adMeta
            )
        }

        fun onContinueAsGuest() {
            launch {
                // Persisting skipSplash makes a later initialize navigate automatically, as long
                // as splash data loads.
                settings.skipSplash = true
                sideEffect(
                    SideEffect.Navigate(
                        if (settings.onboardingCompleted) Screen.Home
                        else Screen.SegmentSelection
                    )
                )
            }
        }

        override fun initState(): State = State()

        override fun dispatch(action: Action) {
            when (action) {
                is Action.Retry -> {
                    // Retry reruns loading and the routing decision, so it can navigate as well.
                    initialize()
                }

                Action.ContinueAsGuest -> onContinueAsGuest()
                Action.Login -> sideEffect(SideEffect.Navigate(Screen.Login))
                Action.SignUp -> sideEffect(SideEffect.Navigate(Screen.Signup))
            }

        }
    }
}
