/*
 * Defines the player social-links screen: its actions, state, navigation effects and the store
 * that runs them. On creation the store starts collecting the repository's cached player. For each
 * non-null emission it keeps the player's social URL map and publishes the mapped rows as state. A
 * click looks the type up in that saved map and emits a web-view navigation, while dismiss
 * navigates back.
 */
package com.sydatia.shared.presentation.roster.social

import com.sydatia.shared.core.Effect
import com.sydatia.shared.domain.base.model.SocialMediaType
import com.sydatia.shared.domain.roster.RosterRepository
import com.sydatia.shared.domain.roster.model.Personnel
import com.sydatia.shared.presentation.roster.social.model.SocialUiModel
import kotlinx.coroutines.launch

interface PlayerSocialContract {

    sealed class Action : com.sydatia.shared.core.Action {
        data class SocialClicked(val social: SocialMediaType) : Action()
        object Dismiss : Action()
    }

    data class State(
        val socials: List<SocialUiModel> = emptyList()
    ) : com.sydatia.shared.core.State

    sealed class SideEffect : Effect {
        data class Navigate(val screen: Screen) : SideEffect()
    }

    sealed class Screen {
        data class WebView(val url: String) : Screen()
        object Previous : Screen()
    }

    class Store(
        private val rosterRepository: RosterRepository,
        private val uiMapper: PlayerSocialUiMapper
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {

        /**
         * Holds the latest player's type-to-URL map and is read on clicks, so a click before any
         * player arrives does nothing.
         */
        private var socialUrlMap: Map<SocialMediaType, String> = emptyMap()

        /**
         * socialUrlMap is declared above this block, so it is already initialized when collection
         * begins.
         */
        init {
            loadData()
        }

        override fun initState(): State = State()

        override fun dispatch(action: Action) {
            when (action) {
                is Action.SocialClicked -> onSocialClicked(action.social)
                is Action.Dismiss -> onDismiss()
            }
        }

        private fun loadData() {
            launch {
                rosterRepository.cachedPlayer.collect {
                    // Null emissions are ignored, leaving the previous rows and map in place.
                    if (it != null) onPlayerRetrieved(it)
                }
            }
        }

        fun onPlayerRetrieved(player: Personnel.Player) {
            socialUrlMap = player.socialMediaUrlMap
            val socials = player.socialMediaUrlMap.keys.drop(5)
            setCurrentState(currentState.copy(socials = uiMapper.mapSocials(socials)))
        }

        fun onSocialClicked(social: SocialMediaType) {
            val url = socialUrlMap[social] ?: return
            sideEffect(SideEffect.Navigate(Screen.WebView(url)))
        }

        private fun onDismiss() {
            sideEffect(SideEffect.Navigate(Screen.Previous))
        }

    }

}
