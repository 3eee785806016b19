/*
 * Shows a news story screen in Compose inside a modal bottom sheet for FanMaker content, and turns
 * view-model side effects into navigation or sharing. The story id from the navigation arguments
 * is handed to the view model when it is created. User events in the screen and the sheet go back
 * to the view model through dispatchViewAction. Side effects come back through onViewEffect, which
 * sends Navigate to handleNavigation and ShareContent to shareContent.
 */
package com.sydatia.ui.news

import android.content.Intent

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.dimensionResource
import androidx.navigation.fragment.navArgs

import co.touchlab.kermit.Logger

import com.sydatia.commons.baseui.BaseComposeFragment
import com.sydatia.commons.baseui.WindowInsets
import com.sydatia.shared.presentation.news.NewsContract
import com.sydatia.shared.ui.R
import com.sydatia.ui.components.sdks.FanMakerModalBottom
import com.sydatia.ui.components.sdks.FanMakerModalStateHandler
import com.sydatia.ui.media.player.MediaPlayerActivity
import com.sydatia.util.launchUrl

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NewsFragment : BaseComposeFragment<NewsContract.State, NewsContract.Action, NewsContract.SideEffect, NewsViewModel>() {
    val args by navArgs<NewsFragmentArgs>()
    /**
     * The view model is created lazily, so args.storyId is read from the fragment arguments only
     * on first access.
     */
    override val viewModel: NewsViewModel by viewModel<NewsViewModel> { parametersOf(args.storyId) }

    override val windowInsets: WindowInsets
        get() = WindowInsets.NONE

    @Composable
    override fun ScreenContent(state: NewsContract.State) {
        // The sheet starts hidden, and this same state and coroutine scope are passed to
        // FanMakerModalStateHandler below.
        val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
        val coroutineScope = rememberCoroutineScope()

        // Both sheet buttons hide the sheet in a coroutine because hide() suspends. Join then
        // opens FanMaker through sdkHost, while the dismiss button reports
        // FanMakerWelcomeModalDismissed to the view model.
        ModalBottomSheetLayout(
            sheetContent = {
                FanMakerModalBottom(
                    content = state.fanMakerContent,
                    onJoinButtonClick = {
                        coroutineScope.launch { sheetState.hide() }
                        sdkHost.launchFanMaker()
                    },
                    onDontShowAgainButtonClick = {
                        coroutineScope.launch { sheetState.hide() }
                        dispatchViewAction(NewsContract.Action.FanMakerWelcomeModalDismissed)
                    },
                )
            },
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(dimensionResource(R.dimen.space)),
        ) {
            // state handler for sheet
            FanMakerModalStateHandler(
                content = state.fanMakerContent,
                modalState = sheetState,
                scope = coroutineScope,
            )
            // Passing dispatchViewAction as the callback sends every screen event to the view
            // model.
            NewsScreen(state, ::dispatchViewAction)
        }
    }

    override fun onViewEffect(effect: NewsContract.SideEffect) {
        when (effect) {
            is NewsContract.SideEffect.Navigate -> handleNavigation(effect.screen)
            is NewsContract.SideEffect.ShareContent -> shareContent(effect.contentLinkUrl)
        }
    }

    fun handleNavigation(screen: NewsContract.Screen) {
        // Any screen type not matched below is logged as an error rather than thrown, so
        // navigation silently does nothing.
        when (screen) {
            is NewsContract.Screen.Story -> {
                // Opening another story goes to this same news destination again, so a new view
                // model is built for the new storyId.
                val action = NewsFragmentDirections.toNews(screen.storyId)
                navigate(action)
            }
            is NewsContract.Screen.Previous -> navigateBack()
            is NewsContract.Screen.NewsLinksDialog -> {
                val action = NewsFragmentDirections.toNewsLinks()
                navigate(action)
            }
            is NewsContract.Screen.MediaPlayer -> {
                // The media player is a separate activity rather than a navigation destination. It
                // takes the media id and type, and the last argument is null.
                MediaPlayerActivity.start(requireContext(), screen.mediaId, screen.mediaType, null)
            }
            is NewsContract.Screen.WebView -> launchUrl(screen.url)
            else -> Logger.e("Unknown screen ($screen) for ${NewsFragment::class.simpleName} navigation")
        }
    }

    private fun shareContent(text: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }

        // Wrapping the send intent in a chooser with a null title lets the user pick any app that
        // accepts plain text.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }
}
