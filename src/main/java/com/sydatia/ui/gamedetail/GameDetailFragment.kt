/*
 * Hosts the game detail screen as a Compose fragment. Its view model is created by Koin from the
 * game id and home-screen flag in the navigation arguments. ScreenContent renders
 * GameDetailScreen, routes user actions through dispatchViewAction and keeps the ad view once the
 * ad is composed. Side effects from the view model either navigate or refresh that ad. Navigation
 * targets go back, open a URL, start the media player activity, or move to the files, gallery or
 * story destinations.
 */
package com.sydatia.ui.gamedetail

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import com.sydatia.commons.baseui.BaseComposeFragment
import com.sydatia.commons.baseui.WindowInsets
import com.sydatia.shared.presentation.gamedetail.GameDetailContract
import com.sydatia.ui.media.player.MediaPlayerActivity
import com.sydatia.ui.widget.GoogleAdView
import com.sydatia.util.launchUrl
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class GameDetailFragment : BaseComposeFragment<
    GameDetailContract.State,
    GameDetailContract.Action,
    GameDetailContract.SideEffect,
    GameDetailViewModel>() {

    private val args: GameDetailFragmentArgs by navArgs()

    /**
     * Set only when the ad composable reports its view; while it is still null, a RefreshAd effect
     * does nothing.
     */
    private var adView: GoogleAdView? = null

    override val viewModel: GameDetailViewModel by viewModel {
        parametersOf(args.gameId, args.isFromHomeScreen)
    }

    override val windowInsets = WindowInsets.STATUS_BAR

    @Composable
    override fun ScreenContent(state: GameDetailContract.State) {
        GameDetailScreen(
            state = state,
            dispatch = ::dispatchViewAction,
            onAdComposed = { adView = it }
        )
    }

    override fun onViewEffect(effect: GameDetailContract.SideEffect) {
        // The when covers every SideEffect subtype in the shown branches, so each effect emitted
        // by the view model lands in exactly one handler.
        when (effect) {
            is GameDetailContract.SideEffect.Navigate -> handleNavigation(effect.screen)
            GameDetailContract.SideEffect.RefreshAd -> adView?.refreshAd()
        }
    }

    /**
     * Screen arguments such as the gallery id and photo count are copied into the generated
     * navigation directions.
     */
    private fun handleNavigation(screen: GameDetailContract.Screen) {
        when (screen) {
            GameDetailContract.Screen.Previous -> navigateBack()
            is GameDetailContract.Screen.WebView -> launchUrl(screen.url)
            is GameDetailContract.Screen.GameLinks ->
                navigate(GameDetailFragmentDirections.toGameFiles())
            is GameDetailContract.Screen.MediaPlayer -> {
                MediaPlayerActivity.start(
                    context = requireContext(),
                    mediaId = screen.mediaId,
                    mediaType = screen.mediaType,
                    null
                )
            }
            is GameDetailContract.Screen.Gallery ->
                navigate(
                    GameDetailFragmentDirections.toGallery(
                        screen.galleryId,
                        screen.photoCount
                    ))
            is GameDetailContract.Screen.Story ->
                navigate(GameDetailFragmentDirections.toStory(screen.storyId))
        }
    }
}
