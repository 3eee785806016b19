/*
 * Hosts the media player screen inside a Compose modal bottom sheet and links it to the view
 * model's store. On first composition it dispatches LoadMediaItem built from the navigation
 * arguments. User input, back presses and swipe-downs become actions, and the view model answers
 * with side effects that onViewEffect turns into navigation, sharing, full-screen toggling or
 * resumed playback. Leaving the screen goes through the view model: BackPress is dispatched, and
 * only a Navigate(Previous) effect actually pops the fragment. The sheet shows FanMaker content
 * from state, and its show/hide state is shared by the sheet buttons and
 * FanMakerModalStateHandler.
 */
package com.sydatia.ui.media.player

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.dimensionResource
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.fragment.navArgs
import com.sydatia.commons.baseui.BaseComposeFragment
import com.sydatia.commons.baseui.WindowInsets
import com.sydatia.commons.media.SydatiaPlayer
import com.sydatia.shared.presentation.base.NavParent
import com.sydatia.shared.presentation.mediaplayer.MediaPlayerContract
import com.sydatia.shared.ui.R
import com.sydatia.ui.components.sdks.FanMakerModalBottom
import com.sydatia.ui.components.sdks.FanMakerModalStateHandler
import com.sydatia.util.OnSwipeTouchListener
import com.sydatia.util.launchUrl
import com.sydatia.util.setBackPressedDispatcher
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MediaPlayerFragment :
    BaseComposeFragment<MediaPlayerContract.State, MediaPlayerContract.Action, MediaPlayerContract.SideEffect, MediaPlayerViewModel>() {

    val args: MediaPlayerFragmentArgs by navArgs()

    override val windowInsets: WindowInsets = WindowInsets.NONE

    override val viewModel: MediaPlayerViewModel by viewModel()

    private var windowInsetsController: WindowInsetsControllerCompat? = null

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun ScreenContent(state: MediaPlayerContract.State) {
        // Keyed on Unit, this runs once per entry into composition, so the load is dispatched
        // again only if the composable is recreated, for example with a new view.
        LaunchedEffect(key1 = Unit) {
            viewModel.store.dispatch(
                MediaPlayerContract.Action.LoadMediaItem(
                    args.mediaId,
                    args.mediaType,
                    args.leanStreamUrl
                )
            )
        }
        // The sheet starts hidden, and this screen only ever hides it here;
        // FanMakerModalStateHandler receives the same state and scope, so opening it is left to
        // that handler.
        val sheetState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden
        )

        val modalBottomSheetState = sheetState

        // hide() is a suspend function, so the button callbacks launch it in this
        // composition-bound scope. The action that follows runs without waiting for the animation
        // to finish.
        val scope = rememberCoroutineScope()

        val shape =
            RoundedCornerShape(dimensionResource(id = R.dimen.space))

        // Both sheet buttons hide the sheet. Only "don't show again" also informs the view model,
        // through FanMakerWelcomeModalDismissed.
        ModalBottomSheetLayout(
            sheetContent = {
                FanMakerModalBottom(
                    content = state.fanMakerContent,
                    onJoinButtonClick = {
                        scope.launch { modalBottomSheetState.hide() }
                        sdkHost.launchFanMaker()
                    },
                    onDontShowAgainButtonClick = {
                        scope.launch { modalBottomSheetState.hide() }

                        dispatchViewAction(MediaPlayerContract.Action.FanMakerWelcomeModalDismissed)
                    }
                )
            },
            sheetState = modalBottomSheetState,
            sheetShape = shape
        ) {
            FanMakerModalStateHandler(
                content = state.fanMakerContent,
                modalState = modalBottomSheetState,
                scope = scope
            )

            Column {
                MediaPlayerScreen(
                    state = state,
                    onStartMediaPlayer = {
                        requireMediaProvider().launchMediaPlayer(it)
                    },
                    dispatch = { dispatchViewAction(it) }
                )
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The system back button does not pop the fragment directly; it sends BackPress, and the
        // view model decides what navigation happens.
        setBackPressedDispatcher { dispatchViewAction(MediaPlayerContract.Action.BackPress) }

        setupInsetsController()

        // A swipe on the root view is treated exactly like back, through swipeDown.
        view.setOnTouchListener(OnSwipeTouchListener(context, { swipeDown() }))
    }

    override fun onResume() {
        super.onResume()
        // Retry is sent on every resume, including the first one after creation, so it can arrive
        // alongside the initial LoadMediaItem.
        dispatchViewAction(MediaPlayerContract.Action.Retry)
    }

    @Suppress("DEPRECATION")
    fun setupInsetsController() {
        // The controller is kept in a field. The ?. below skips configuration when none is
        // returned.
        windowInsetsController = ViewCompat.getWindowInsetsController(
            requireActivity().window.decorView
        )

        // With this behavior, hidden system bars can be swiped in temporarily instead of staying
        // shown.
        windowInsetsController?.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    fun swipeDown() {
        dispatchViewAction(MediaPlayerContract.Action.BackPress)
    }

    override fun onViewEffect(effect: MediaPlayerContract.SideEffect) {
        when (effect) {
            is MediaPlayerContract.SideEffect.Navigate -> handleNavigation(effect.screen)

            is MediaPlayerContract.SideEffect.ShareContent -> shareContent(effect.contentLinkUrl)

            is MediaPlayerContract.SideEffect.ToggleFullScreen -> requireNavigationHost()
                .toggleFullScreen(
                    effect.isFullScreen
                )

            is MediaPlayerContract.SideEffect.ResumePlayback -> {
                // The player is resolved from Koin when the effect arrives. It is given the media
                // before the provider launches the player UI with that same media.
                val player: SydatiaPlayer by inject()
                player.setMedia(effect.media)
                requireMediaProvider().launchMediaPlayer(effect.media)
            }
        }
    }

    @Suppress("NON_EXHAUSTIVE_WHEN_STATEMENT")
    fun handleNavigation(screen: MediaPlayerContract.Screen) {
        when (screen) {
            is MediaPlayerContract.Screen.Previous -> {
                // When miniPlayer is true, playback is left running while navigating back.
                // Otherwise the player is stopped before the pop.
                if (!screen.miniPlayer) requireMediaProvider().stopMediaPlayer()
                navigateBack()
            }

            is MediaPlayerContract.Screen.Login -> {
                // NavParent.MEDIA_PLAYER tells the sign-in destination where it was opened from.
                navigate(
                    MediaPlayerFragmentDirections.toSignIn(
                        NavParent.MEDIA_PLAYER
                    )
                )
            }

            is MediaPlayerContract.Screen.MediaPlayer ->
                navigate(
                    MediaPlayerFragmentDirections.toMediaPlayer(
                        screen.mediaId,
                        screen.mediaType,
                        null
                    )
                )

            is MediaPlayerContract.Screen.AllAccessLogin -> {
                // Unlike Login, this destination receives no arguments.
                navigate(MediaPlayerFragmentDirections.toAllAccessLogin())
            }

            is MediaPlayerContract.Screen.Subscribe -> {
                // Subscribe leaves the app's navigation graph and opens the given URL through
                // launchUrl.
                launchUrl(screen.url)
            }
        }
    }

    private fun shareContent(text: String) {
        // This is a plain-text ACTION_SEND carrying only the link.
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        // The chooser has a null title, and wrapping the intent in it makes the system show an app
        // picker every time.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }
}
