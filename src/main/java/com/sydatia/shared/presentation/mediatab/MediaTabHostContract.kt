/*
 * Drives the media tab host screen through a Store that turns actions into state updates and side
 * effects. Building the Store starts loadTabs at once. That call sets the progress flag, then in a
 * coroutine it fetches advertisement meta and the navigation items. On success,
 * onNavigationItemsRetrieved turns the items into tab UI models through MediaTabMapper. On error,
 * ErrorHandler supplies the message. SelectTab flips a tab's selection through a
 * SelectionHandlerImpl delegate, and OnBackPressed emits a navigation side effect instead of
 * changing state.
 */
package com.sydatia.shared.presentation.mediatab

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.config.model.MediaNavigationItem
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.config.model.ad.AdvertisementType
import com.sydatia.shared.presentation.base.NavParent
import com.sydatia.shared.presentation.base.SelectableItem
import com.sydatia.shared.presentation.base.SelectionHandler
import com.sydatia.shared.presentation.base.SelectionHandlerImpl
import com.sydatia.shared.presentation.mediatab.model.MediaTabUiModel
import kotlinx.coroutines.launch

interface MediaTabHostContract {
    data class State(
        val inProgress: Boolean = false,
        val errorMessage: String? = null,
        val tabs: List<MediaTabUiModel> = emptyList(),
        val adMeta: AdvertisementMeta? = null,
        val showBackButton: Boolean = false
    ) : com.sydatia.shared.core.State

    sealed class Action : com.sydatia.shared.core.Action {
        object OnBackPressed : Action()
        data class SelectTab(
            val tabId: String
        ) : Action()
    }

    sealed class Screen {
        object Previous : Screen()
    }

    sealed class SideEffect : Effect {
        data class Navigate(val screen: Screen) : SideEffect()
    }

    class Store(
        private val errorHandler: ErrorHandler,
        private val configRepository: ConfigRepository,
        private val uiMapper: MediaTabMapper,
        private val navParent: NavParent = NavParent.SPLASH,
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>(), SelectionHandler {

        /**
         * The Store's SelectionHandler methods forward to this instance.
         */
        private val selectionHandler = SelectionHandlerImpl(true)

        /**
         * Marks which tab is selected when tabs are built. It starts as VIDEO and changes only
         * when a loaded list does not offer it.
         */
        private var selectedMediaType: MediaType = MediaType.VIDEO

        init {
            // Loading begins as soon as the Store is built, so the first state update is
            // inProgress = true.
            loadTabs()
        }

        override fun initState() = State()

        override fun dispatch(action: Action) {
            when (action) {
                is Action.OnBackPressed -> onBackPressed()
                is Action.SelectTab -> selectedTab(action.tabId)
            }
        }

        private fun onBackPressed() {
            sideEffect(SideEffect.Navigate(Screen.Previous))
        }

        fun loadTabs() {
            // Clearing errorMessage here means a retried load hides the message left by a failed
            // one.
            setCurrentState(getCurrentState().copy(inProgress = true, errorMessage = null))

            launch {
                // The ad meta is fetched before the navigation request, and only the first
                // component of its returned value is used.
                val adMeta: AdvertisementMeta? = configRepository.getAdvertisementMeta(AdvertisementType.PRESENTED_BY).component1()

                val navItems = configRepository.getAllAccessNavigation()

                // The result and the error are checked separately, so each one present is handled
                // on its own.
                navItems.result?.let { onNavigationItemsRetrieved(it, adMeta) }
                navItems.error?.let { handleError(it) }
            }
        }

        fun onNavigationItemsRetrieved(list: List<MediaNavigationItem>, meta: AdvertisementMeta?) {
            // Fall back to the first tab when the current media type is not offered
            if (list.none { it.mediaType == selectedMediaType }) {
                if (list.isNotEmpty()) {
                    selectedMediaType = list.first().mediaType
                }
            }
            // The back button shows only for the MORE_SCREEN or HOME parents, so the SPLASH
            // default hides it.
            val state = getCurrentState().copy(
                inProgress = false,
                tabs = uiMapper.mapMediaTabs(list, selectedMediaType),
                adMeta = meta,
                showBackButton = navParent == NavParent.MORE_SCREEN || navParent == NavParent.HOME
            )
            setCurrentState(state)
        }

        private fun handleError(e: RepositoryError) {
            val message = errorHandler.getErrorMessage(e)
            setCurrentState(getCurrentState().copy(inProgress = false, errorMessage = message))
        }

        fun selectedTab(tabId: String) {
            // The handler flips isSelected on the tab whose id matches tabId, and this state write
            // replaces the whole tab list.
            val tabs = toggleItemSelection(getCurrentState().tabs, tabId) { it.copy(isSelected = !it.isSelected) }
            setCurrentState(getCurrentState().copy(tabs = tabs))
        }

        //
        // Selection Handler
        //
        override fun <T : SelectableItem> toggleItemSelection(items: List<T>, itemId: String, transform: (T) -> T): List<T> = selectionHandler.toggleItemSelection(items, itemId, transform)
        override fun <T : SelectableItem> toggleSelectAll(items: List<T>): List<T> = selectionHandler.toggleSelectAll(items)
    }
}
