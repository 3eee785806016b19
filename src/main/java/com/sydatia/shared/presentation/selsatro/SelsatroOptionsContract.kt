/*
 * Drives a ticket options screen whose state is empty. The store turns manage or purchase clicks
 * into a web view effect when AppConstants has a URL for that button, otherwise into an SDK launch
 * with config fetched from ConfigRepository, and forwards token saves to it.
 */
package com.sydatia.shared.presentation.selsatro

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.model.AppConstants
import com.sydatia.shared.domain.config.ConfigRepository
import kotlinx.coroutines.launch

interface SelsatroOptionsContract {
    class State : com.sydatia.shared.core.State

    sealed class Action : com.sydatia.shared.core.Action {
        data object OnManageTicketsClicked : Action()
        data object OnPurchaseTicketsClicked : Action()
        data class SaveSelsatroToken(val token: String?) : Action()
    }

    sealed class SideEffect : Effect {
        data class WebView(val url: String) : SideEffect()
        data class LaunchSdk(val config: String) : SideEffect()
    }

    class Store(
        private val configRepository: ConfigRepository
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {
        override fun initState(): State = State()

        override fun dispatch(action: Action) {
            when (action) {
                // Both button actions share one handler, which tells them apart by type.
                Action.OnPurchaseTicketsClicked, Action.OnManageTicketsClicked -> handleButtonClicked(action)

                is Action.SaveSelsatroToken -> configRepository.saveSelsatroToken(action.token)
            }
        }

        fun handleButtonClicked(action: Action) {
            // Any action other than manage, including purchase, takes the purchase key and URL.
            val (key, url) = when (action) {
                is Action.OnManageTicketsClicked -> "manage" to AppConstants.selsatroManageTicketsUrl
                else -> "purchase" to AppConstants.selsatroPurchaseTicketsUrl
            }

            // Open web view url first if available
            if (url != null) {
                sideEffect(SideEffect.WebView(url))
                // Returning here means a configured URL skips the SDK path entirely.
                return
            }

            // Launch selsatro sdk with config
            launch {
                // Runs in a coroutine; a null result emits no side effect, so the click then has
                // no visible outcome.
                configRepository.getSelsatroConfig(key).result?.let { config ->
                    sideEffect(SideEffect.LaunchSdk(config))
                }
            }
        }
    }
}
