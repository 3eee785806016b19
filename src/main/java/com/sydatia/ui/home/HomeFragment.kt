/*
 * Hosts the home screen as a Compose fragment backed by a Koin-provided HomeViewModel, passing its
 * state, content stream store, external content launcher and dispatch callback into HomeScreen.
 * Once the view exists, it collects external content directions only while the view is resumed and
 * asks the content stream store to load content. Side effects from both the home view model and
 * the content stream become navigation actions, activity starts or URL launches.
 */
package com.sydatia.ui.home

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import co.touchlab.kermit.Logger
import com.sydatia.commons.baseui.BaseComposeFragment
import com.sydatia.shared.presentation.content.ContentStreamContract
import com.sydatia.shared.presentation.home.HomeContract
import com.sydatia.ui.components.content.ContentStreamOwner
import com.sydatia.ui.media.player.MediaPlayerActivity
import com.sydatia.util.ExternalContentDirection
import com.sydatia.util.launchUrl
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment :
    BaseComposeFragment<HomeContract.State, HomeContract.Action, HomeContract.SideEffect, HomeViewModel>(),
    ContentStreamOwner {
    /**
     * Koin's viewModel delegate resolves lazily on first access, so ScreenContent and
     * onViewCreated share one view-model instance.
     */
    override val viewModel: HomeViewModel by viewModel()

    @Composable
    override fun ScreenContent(state: HomeContract.State) {
        HomeScreen(
            state = state,
            externalContentLauncher = viewModel.externalContentLauncher,
            contentStreamSideEffect = ::onContentStreamSideEffect,
            screenLifecycle = screenLifecycle,
            contentStreamStore = viewModel.contentStreamStore,
            dispatch = ::dispatchViewAction
        )
    }

    override fun onViewEffect(effect: HomeContract.SideEffect) {
        when (effect) {
            is HomeContract.SideEffect.Navigate -> handleNavigation(effect.screen)
        }
    }

    /**
     * An external app is opened by starting the intent carried in the direction, and an HTTP link
     * goes through launchUrl.
     */
    override fun handleExternalDirection(direction: ExternalContentDirection) {
        when (direction) {
            is ExternalContentDirection.ExternalApp -> startActivity(direction.intent)
            is ExternalContentDirection.HttpLink -> launchUrl(direction.url)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // The coroutine is tied to the view lifecycle, so collection ends when the view is
            // destroyed. flowWithLifecycle also suspends it below RESUMED, so startActivity or
            // launchUrl only runs while the screen is in front.
            viewLifecycleOwner.lifecycleScope.launch {
                externalContentLauncher.observeExternalContentDirections()
                    .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                    .collect { direction -> handleExternalDirection(direction) }
            }
            // This runs on every view creation, so coming back to the fragment from the back stack
            // dispatches the load again.
            contentStreamStore.dispatch(ContentStreamContract.Action.LoadContent(false, 0))
        }
    }

    // =================================
    // === Navigation
    // =================================

    fun handleNavigation(screen: HomeContract.Screen?) {
        when (screen) {
            is HomeContract.Screen.GameDetail -> HomeFragmentDirections.toGameDetail(screen.gameId, true).also(::navigate)
            is HomeContract.Screen.WebView -> launchUrl(screen.url)
            is HomeContract.Screen.MediaScreen ->
                MediaPlayerActivity.start(requireContext(), screen.mediaId, screen.mediaType, null)
            // A null screen is ignored, so an empty Navigate effect is harmless.
            null -> { /* do nothing */ }
        }
    }

    fun onContentStreamSideEffect(effect: ContentStreamContract.SideEffect) {
        when (effect) {
            is ContentStreamContract.SideEffect.Navigate -> when (val screen = effect.screen) {
                is ContentStreamContract.Screen.MediaPlayer ->
                    MediaPlayerActivity.start(requireContext(), screen.id, screen.mediaType, null)

                is ContentStreamContract.Screen.Gallery ->
                    HomeFragmentDirections.toGallery(screen.galleryId, screen.photoCount).also(::navigate)

                is ContentStreamContract.Screen.News ->
                    HomeFragmentDirections.toNews(screen.storyId).also(::navigate)

                is ContentStreamContract.Screen.WebView ->
                    HomeFragmentDirections.toWebview(screen.url, true).also(::navigate)

                else ->
                    Logger.e("Unknown screen ($screen) for ${HomeFragment::class.simpleName} navigation")
            }
        }
    }
}
