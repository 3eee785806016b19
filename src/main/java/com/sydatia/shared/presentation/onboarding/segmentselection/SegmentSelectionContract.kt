/*
 * Holds the contract for choosing segments during onboarding or when editing: its screens, state,
 * actions, side effects and a Store. The Store keeps a single State that it reads with
 * getCurrentState and replaces with setCurrentState. It loads segments as soon as it is built,
 * applies each dispatched action to the state, and sends Navigate or SetTags side effects for the
 * UI to act on. Saving sends the selected ids as tags. Both saving and skipping go back to the
 * previous screen in edit mode and go on to sport selection otherwise.
 */
package com.sydatia.shared.presentation.onboarding.segmentselection

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.data.persistence.common.SettingsDao
import com.sydatia.shared.domain.sports.SegmentRepository
import com.sydatia.shared.presentation.base.NavParent
import com.sydatia.shared.presentation.base.SelectionHandler
import com.sydatia.shared.presentation.base.SelectionHandlerImpl
import com.sydatia.shared.presentation.base.model.SegmentsUiModel
import kotlinx.coroutines.launch

interface SegmentSelectionContract {
    sealed class Screen {
        data class SportSelectionScreen(val navParent: NavParent) : Screen()
        object Home : Screen()
        data class Previous(val navParent: NavParent) : Screen()
        object NavigateUp : Screen()
    }

    /**
     * A new State has no segments and an inactive call to action until the segments load or the
     * user selects something.
     */
    data class State(
        val inProgress: Boolean = false,
        val errorMessage: String? = null,
        val segments: List<SegmentsUiModel> = emptyList(),
        val isCtaActive: Boolean = false,
    ) : com.sydatia.shared.core.State

    sealed class Action : com.sydatia.shared.core.Action {
        data class ToggleSegmentSelection(val segmentId: String) : Action()
        object ToggleSelectAll : Action()
        object Save : Action()
        object Skip : Action()
        object TagSetSuccess : Action()
        object NavigateBack : Action()
    }

    sealed class SideEffect : Effect {
        data class Navigate(val screen: Screen) : SideEffect()
        data class SetTags(val tags: Set<String>) : SideEffect()
    }

    /**
     * Every Screen it emits carries navParent. The segment list helpers come from
     * SelectionHandlerImpl through delegation.
     */
    class Store(
        private val segmentRepository: SegmentRepository,
        private val uiMapper: SegmentSelectionUiMapper,
        private val errorHandler: ErrorHandler,
        private val settingsDao: SettingsDao,
        private val eventBus: EventBus,
        private val navParent: NavParent = NavParent.CREATE_ACCOUNT,
        private val isEditScreen: Boolean = false,
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>(), SelectionHandler by SelectionHandlerImpl() {

        override fun initState(): State = State()

        init {
            // The onboarding flag is cleared only outside edit mode. Skipping sets it again.
            if (!isEditScreen) {
                settingsDao.onboardingCompleted = false
            }
            // Loading starts from the constructor, so no action is needed to fill the list.
            getSegments()
        }

        override fun dispatch(action: Action) {
            // The when is exhaustive over the sealed Action, so adding an action here is required
            // for the code to compile.
            when (action) {
                is Action.ToggleSegmentSelection -> toggleItemSelection(action.segmentId)
                is Action.ToggleSelectAll -> setCurrentState(
                    getCurrentState().copy(
                        segments = toggleSelectAll(getCurrentState().segments),
                        isCtaActive = willCtaBeActiveAfterToggle()
                    )
                )
                is Action.Save -> saveSelectedSegments()
                is Action.Skip -> onSkipClicked()
                Action.TagSetSuccess -> onTagSetSuccess()
                Action.NavigateBack -> navigateToPrevious()
            }
        }

        // Evaluated on the state before the toggle: only a fully selected list turns the CTA off
        fun willCtaBeActiveAfterToggle(): Boolean {
            val segments = getCurrentState().segments
            // For example, an empty list gives true, a list with one unselected item gives true,
            // and a list where all items are selected gives false.
            return segments.isEmpty() || segments.any { it.isSelected.not() }
        }

        fun getSegments() {
            // Any earlier error message is cleared before the reload starts.
            setCurrentState(getCurrentState().copy(inProgress = true, errorMessage = null))
            launch {
                val segments = segmentRepository.getAllSegments()
                // The segments are replaced by the mapped list, but isCtaActive keeps whatever
                // value it had.
                setCurrentState(
                    getCurrentState().copy(
                        inProgress = false,
                        segments = uiMapper.map(segments)
                    )
                )
            }
        }

        fun saveSelectedSegments() {
            setCurrentState(getCurrentState().copy(inProgress = true))
            launch {
                // The selection is read when the coroutine runs, not when Save was dispatched.
                val selectedSegments = getCurrentState().segments.filter { it.isSelected }
                val tags = selectedSegments.map { it.id }
                setCurrentState(getCurrentState().copy(inProgress = false))
                // toSet drops duplicate ids. For example, if segments a and b are selected, the
                // tags are {a, b}. If none are selected, the tags are an empty set.
                sideEffect(SideEffect.SetTags(tags = tags.toSet()))

                if (isEditScreen) {
                    navigateToPrevious()
                } else {
                    sideEffect(SideEffect.Navigate(Screen.SportSelectionScreen(navParent)))
                }
            }
        }

        private fun toggleItemSelection(segmentId: String) {
            // Only the segment whose id matches has its isSelected flipped. The CTA stays active
            // while at least one segment remains selected.
            toggleItemSelection(getCurrentState().segments, segmentId) { uiModel ->
                uiModel.copy(isSelected = !uiModel.isSelected)
            }.also { segments ->
                setCurrentState(
                    getCurrentState().copy(
                        segments = segments,
                        isCtaActive = segments.any { it.isSelected }
                    )
                )
            }
        }

        private fun onSkipClicked() {
            if (isEditScreen) {
                navigateToPrevious()
                return
            }
            // The flag is set before the segments are removed, so it is set even while removal is
            // still running.
            settingsDao.onboardingCompleted = true
            launch {
                segmentRepository
                    .removeAllSegments()
                    .also {
                        // Navigation is sent only after removeAllSegments returns.
                        sendSkipNavigation()
                    }
            }
        }

        fun sendSkipNavigation() {
            sideEffect(SideEffect.Navigate(Screen.SportSelectionScreen(navParent)))
        }

        private fun displayError(message: String?) {
            // Showing an error also ends the progress state.
            setCurrentState(
                getCurrentState().copy(
                    inProgress = false,
                    errorMessage = message
                )
            )
        }

        private fun onTagSetSuccess() {
            setCurrentState(getCurrentState().copy(inProgress = false))
            // This side effect is built in every case but sent only outside edit mode.
            val sideEffect = SideEffect.Navigate(Screen.SportSelectionScreen(navParent))
            if (isEditScreen) {
                navigateToPrevious()
            } else {
                sideEffect(sideEffect)
            }
        }

        fun navigateToPrevious() {
            // navParent is passed along so the previous screen matches the flow that opened this
            // one.
            sideEffect(SideEffect.Navigate(Screen.Previous(navParent)))
        }
    }
}
