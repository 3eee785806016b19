/*
 * Runs a photo gallery screen: the Store turns each Action into a new copy of the immutable State,
 * or into a one-shot SideEffect for the view. Init marks the screen busy, logs a page view, then
 * loads the gallery in a coroutine. Success maps the items to UI models and selects the first one.
 * Failure stores an error message. Later image changes rebuild the "position of total" title from
 * the loaded list, so they depend on Init having succeeded first.
 */
package com.sydatia.shared.presentation.gallery

import com.sydatia.shared.core.Action as CoreAction
import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.State as CoreState
import com.sydatia.shared.core.Store as CoreStore
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.analytics.AnalyticsManager
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.gallery.GalleryRepository
import com.sydatia.shared.domain.gallery.model.GalleryItem
import com.sydatia.shared.presentation.gallery.model.GalleryItemUiModel
import kotlinx.coroutines.launch

interface GalleryContract {

    data class State(
        val inProgress: Boolean = false,
        val errorMessage: String? = null,
        val photoNumberTitle: String = "",
        val galleryItems: List<GalleryItemUiModel> = listOf(),
        val currentlyDisplayedItem: GalleryItemUiModel? = null,
        val shouldDisplayFullScreen: Boolean = false
    ) : CoreState

    sealed class Action : CoreAction {
        data class Init(val galleryId: String, val photoCount: Int) : Action()
        data class OnImageChanged(val galleryItem: GalleryItemUiModel) : Action()
        object ImageClicked : Action()
        data class ShareClicked(val contentUrl: String) : Action()
        object BackClicked : Action()
    }

    /**
     * Events the view handles once, such as navigation and sharing, rather than state it renders.
     */
    sealed class SideEffect : Effect {

        data class Navigate(val screen: Screen) : SideEffect()

        data class ShareContent(val contentUrl: String) : SideEffect()
    }

    sealed class Screen {

        object Previous : Screen()
    }

    class Store(
        private val galleryRepository: GalleryRepository,
        private val errorHandler: ErrorHandler,
        private val uiMapper: GalleryUiMapper,
        private val stringResolver: StringResolver,
        private val analyticsManager: AnalyticsManager
    ) : CoreStore<State, Action, SideEffect>() {

        override fun initState() = State()

        /**
         * Share and back only emit effects. ImageClicked passes the opposite of the current
         * full-screen flag, so repeated clicks alternate it.
         */
        override fun dispatch(action: Action) {
            when (action) {
                is Action.Init -> initializeGallery(action.galleryId, action.photoCount)
                is Action.OnImageChanged -> changeGalleryItem(action.galleryItem)
                is Action.ImageClicked -> toggleItemInfo(!currentState.shouldDisplayFullScreen)
                is Action.ShareClicked -> sideEffect(SideEffect.ShareContent(action.contentUrl))
                is Action.BackClicked -> sideEffect(SideEffect.Navigate(Screen.Previous))
            }
        }

        fun initializeGallery(galleryId: String, photoCount: Int) {
            // Clearing errorMessage here keeps a repeated Init from showing the previous failure
            // while the new load runs.
            currentState = currentState.copy(inProgress = true, errorMessage = null)
            launch {
                analyticsManager.onEvent(
                    AnalyticsEvent.PageView.GalleryViewed(galleryId)
                )
                // Each handler below runs only when its value is non-null, and both clear
                // inProgress.
                galleryRepository.getGallery(galleryId, photoCount).apply {
                    result?.let { onGalleryLoaded(it) }
                    error?.let { handleError(it) }
                }
            }
        }

        fun onGalleryLoaded(galleryItems: List<GalleryItem>) {
            val uiGalleryModels = uiMapper.mapGalleryItems(galleryItems)
            // The title always starts at position 1. For example, five mapped items give the
            // arguments "1" and "5". An empty list gives "1" and "0" and leaves no displayed item.
            currentState = currentState.copy(
                inProgress = false,
                photoNumberTitle = stringResolver.resolve(
                    StringResource(
                        "gallery_photo_count",
                        arrayOf("1", uiGalleryModels.size.toString())
                    )
                ),
                galleryItems = uiGalleryModels,
                currentlyDisplayedItem = uiGalleryModels.firstOrNull()
            )
        }

        /**
         * Replaces the loading flag with the message from ErrorHandler and keeps any previously
         * loaded items.
         */
        private fun handleError(e: RepositoryError) {
            currentState = currentState.copy(
                inProgress = false,
                errorMessage = errorHandler.getErrorMessage(e)
            )
        }

        fun changeGalleryItem(galleryItem: GalleryItemUiModel) {
            // The position is found with indexOf, which uses equality. The third of five items
            // gives "3" and "5". An item that is absent from galleryItems yields -1, so the title
            // reads position "0".
            currentState = currentState.copy(
                photoNumberTitle = stringResolver.resolve(
                    StringResource(
                        "gallery_photo_count",
                        arrayOf(
                            (currentState.galleryItems.indexOf(galleryItem) + 1).toString(),
                            currentState.galleryItems.size.toString()
                        )
                    )
                ),
                currentlyDisplayedItem = galleryItem
            )
        }

        /**
         * Only this flag changes, so the displayed item and the title stay as they are.
         */
        fun toggleItemInfo(shouldDisplayFullScreen: Boolean) {
            currentState = currentState.copy(shouldDisplayFullScreen = shouldDisplayFullScreen)
        }
    }
}
