/*
 * Builds the media player screen in Compose from a MediaPlayerContract.State and reports user
 * intent back through the dispatch callback. MediaPlayerScreen resolves a SydatiaJWPlayer through
 * Koin and starts playback from a keyed effect. It then renders either a full-screen player or a
 * toolbar, player area and related list. MediaPlayerScreenContent chooses between live playback
 * and PlayerOverlay, and MediaPlayerDialogs shows at most one blocking dialog on top. The only
 * state kept here is local UI state: toolbar visibility and the description expand toggle;
 * everything else comes from the state object.
 */
package com.sydatia.ui.media.player

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.sydatia.R
import com.sydatia.commons.media.SydatiaJWPlayer
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.media.model.Media
import com.sydatia.shared.presentation.mediaplayer.MediaPlayerContract
import com.sydatia.shared.presentation.mediaplayer.MediaPlayerContract.Action
import com.sydatia.ui.components.core.GradientImage
import com.sydatia.ui.components.core.Screen
import com.sydatia.ui.components.core.SydatiaIconButton
import com.sydatia.ui.components.media.PlayMediaIcon
import com.sydatia.ui.components.media.SydatiaPlayback
import com.sydatia.ui.components.themed.SydatiaActionDialog
import com.sydatia.ui.components.themed.SydatiaAlertDialog
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.components.toolbar.Toolbar
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.media.components.RelatedMediaList
import com.sydatia.ui.theme.ThemeColor
import org.koin.java.KoinJavaComponent

@Composable
fun MediaPlayerScreen(
    state: MediaPlayerContract.State,
    onStartMediaPlayer: (Media) -> Unit,
    dispatch: (Action) -> Unit,
) {
    // Resolved lazily through the property delegate, so the player is only looked up when first
    // read, which here is when an effect or child composable uses it.
    val sydatiaPlayer by KoinJavaComponent.inject<SydatiaJWPlayer>(SydatiaJWPlayer::class.java)
    // Restarts, cancelling any earlier run, only when media or autoPlay change; canPlay and the
    // live game dialog flag are read but are not keys, so a change to them alone does not start
    // playback.
    LaunchedEffect(key1 = state.media, key2 = state.autoPlay) {
        if (state.media != null && (state.autoPlay && state.liveGameDialog.showDialog.not() && state.canPlay)) {
            onStartMediaPlayer(state.media!!)
            // Runs right after playback is requested, with the same player instance and dispatch
            // the screen uses.
            handleFanMakerPositionReward(sydatiaPlayer, dispatch)
        }
    }

    // Full screen drops the toolbar, related list and system bar padding. Because the lifecycle
    // effect below lives only in the other branch, switching to full screen disposes it and calls
    // cleanUp on the player.
    if (state.isFullScreen) {
        MediaPlayerScreenContent(
            modifier = Modifier.fillMaxSize(),
            state = state,
            player = sydatiaPlayer,
            dispatch = dispatch,
        )
    } else {
        Screen {
            Column(
                modifier = Modifier.systemBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Plain remember, so the flag is not saved across configuration changes and starts
                // true whenever this branch enters composition again.
                var showToolbar by remember { mutableStateOf(true) }
                val lifecycleOwner = LocalLifecycleOwner.current
                // Keyed on the lifecycle owner: a new owner removes the old observer, calls
                // cleanUp, and registers a fresh observer.
                DisposableEffect(lifecycleOwner) {
                    // Hide the toolbar while the screen is paused
                    val observer = LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_PAUSE) {
                            showToolbar = false
                        } else if (event == Lifecycle.Event.ON_RESUME) {
                            showToolbar = true
                        }
                    }
                    // Any other event, such as ON_STOP, leaves showToolbar unchanged; only pause
                    // hides it and only resume shows it again.
                    lifecycleOwner.lifecycle.addObserver(observer)
                    onDispose {
                        lifecycleOwner.lifecycle.removeObserver(observer)
                        // Runs whenever this branch leaves composition, whether the screen closes,
                        // isFullScreen turns true or the owner changes, so the player is torn down
                        // in each of these cases.
                        sydatiaPlayer.cleanUp()
                    }
                }
                if (showToolbar) {
                    // The close icon dispatches ClosePlayerNoMini; its lambda is remembered per
                    // dispatch so the button receives the same reference across recompositions.
                    Toolbar.SmallTextAndIcon(
                        title = state.media?.categoryName,
                        rightIcon = {
                            val backPress = remember(dispatch) { { dispatch(Action.ClosePlayerNoMini) } }
                            SydatiaIconButton(
                                modifier = Modifier
                                    .padding(R.dimen.space_large)
                                    .size(dimensionResource(R.dimen.player_close_icon_size)),
                                icon = R.drawable.ic_close,
                                tintColor = ThemeColor.onPrimaryAlt,
                                onClick = backPress,
                            )
                        },
                    )
                }
                // With no media the fixed-height player area is skipped entirely, while the
                // related list below is still shown.
                if (state.media != null) {
                    MediaPlayerScreenContent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(R.dimen.media_player_height)),
                        state = state,
                        player = sydatiaPlayer,
                        dispatch = dispatch,
                    )
                }
                RelatedMediaList(state, dispatch)
            }
        }
    }

    // Drawn after the content in both branches, so any dialog appears over the full-screen or
    // regular layout.
    MediaPlayerDialogs(state, dispatch)
}

@Composable
fun MediaPlayerScreenContent(
    modifier: Modifier = Modifier,
    state: MediaPlayerContract.State,
    player: SydatiaJWPlayer,
    dispatch: (Action) -> Unit,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        when {
            // Live playback needs both canPlay and a media item; any other combination falls
            // through to the static overlay with its play button.
            state.canPlay && state.media != null -> {
                // The player is configured once the playback view exists, using the media present
                // at that composition.
                SydatiaPlayback(
                    onPlayerCreated = {
                        player.setupPlayer(it, state.media!!)
                    },
                )
            }

            else -> PlayerOverlay(modifier, state, dispatch)
        }
    }
}

@Composable
fun PlayerOverlay(
    modifier: Modifier,
    state: MediaPlayerContract.State,
    dispatch: (Action) -> Unit,
) {
    // Receives the same modifier as the outer Box, so the overlay takes the same size as the
    // player area it replaces.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Podcast and audio items get a waveform image; video and a null type show no image here.
        when (state.media?.type) {
            MediaType.PODCAST -> {
                Image(
                    painter = painterResource(R.drawable.ic_waveform),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                )
            }

            MediaType.AUDIO -> {
                Image(
                    painter = painterResource(R.drawable.ic_waveform),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                )
            }

            else -> {
                // no op
            }
        }
        // Later Box children stack above earlier ones, so the preview image sits over the
        // waveform; a missing URL is passed as an empty string.
        GradientImage(imageUrl = state.media?.previewImageUrl ?: "")
        val onClick = remember(dispatch) { { dispatch(Action.Play) } }
        // Tapping play only dispatches Play; whether playback then starts depends on the resulting
        // state.
        PlayMediaIcon(onClick = onClick)
    }
}

@Composable
fun MediaPlayerTitleContainer(media: Media, dispatch: (Action) -> Unit) {
    // rememberSaveable keeps the expanded flag across configuration changes and process
    // recreation.
    var isExpanded by rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .background(ThemeColor.background)
            .animateContentSize()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The row splits width 0.75 to 0.25 between the title and the action buttons.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SydatiaText.HeadingH2(
                text = media.title,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.space_large),
                        top = dimensionResource(id = R.dimen.space_large),
                    )
                    .weight(0.75f),
                textColor = ThemeColor.safe,
                maxLines = if (isExpanded.not()) 2 else Int.MAX_VALUE,
            )

            val shareClick = remember(dispatch) { { dispatch(Action.ShareClicked) } }
            // No key is needed because the lambda writes the same saveable state holder on every
            // call.
            val caretClick = remember {
                {
                    isExpanded = isExpanded.not()
                }
            }

            MediaTitleActions(
                modifier = Modifier
                    .weight(0.25f)
                    .padding(top = dimensionResource(id = R.dimen.space_large)),
                hasExtraContent = media.description != null,
                isExpanded = isExpanded,
                onShareClick = shareClick,
                onCaretClick = caretClick,
            )
        }
        Column {
            SydatiaText.ParagraphP3Regular(
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.space_large),
                    top = dimensionResource(id = R.dimen.space_low),
                    bottom = dimensionResource(id = R.dimen.space),
                ),
                text = media.datePosted,
                textColor = ThemeColor.muted,
            )
            // The date always shows; the description shows only when expanded and present, and
            // animateContentSize on the column animates the height change.
            if (isExpanded) {
                if (media.description != null) {
                    SydatiaText.ParagraphP2Regular(
                        modifier = Modifier.padding(
                            start = dimensionResource(id = R.dimen.space_large),
                            top = dimensionResource(id = R.dimen.space_low),
                            bottom = dimensionResource(id = R.dimen.space_large),
                        ),
                        text = media.description ?: "",
                        textColor = ThemeColor.onDark,
                    )
                }
            }
        }
    }
}

@Composable
fun MediaTitleActions(
    modifier: Modifier,
    hasExtraContent: Boolean,
    isExpanded: Boolean,
    onShareClick: () -> Unit,
    onCaretClick: () -> Unit,
) {
    // Animates the caret between 0 and 180 degrees, so it flips when the text is expanded and
    // flips back when collapsed.
    val rotation by animateFloatAsState(targetValue = if (isExpanded) 180F else 0F)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both buttons have weight 0.1: with only the share button present it takes all of the
        // row's width, and with the caret they split it evenly.
        IconButton(
            modifier = Modifier
                .weight(0.1F),
            onClick = onShareClick,
            content = {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_share),
                    contentDescription = null,
                    tint = ThemeColor.primaryOnShade,
                )
            },
        )
        if (hasExtraContent) {
            IconButton(
                modifier = Modifier
                    .weight(0.1F),
                onClick = onCaretClick,
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_carret),
                        contentDescription = null,
                        tint = ThemeColor.primaryOnShade,
                        modifier = Modifier
                            .rotate(rotation),
                    )
                },
            )
        }
    }
}

@Composable
fun MediaPlayerDialogs(
    state: MediaPlayerContract.State,
    dispatch: (Action) -> Unit,
) {
    // The branches set priority: error first, then the live game notice, then login, then
    // subscription, so only one dialog shows even if several flags are set.
    if (state.mediaItemErrorMessage != null) {
        val confirmClick = remember(dispatch) { { dispatch(Action.ClearError) } }
        SydatiaAlertDialog(
            message = state.mediaItemErrorMessage!!,
            onDismiss = confirmClick,
        )
    } else if (state.liveGameDialog.showDialog) {
        // Relies on dialogMessage being non-null whenever showDialog is true; dismissing navigates
        // back instead of clearing the flag.
        SydatiaAlertDialog(
            title = stringResource(id = R.string.media_player_live_not_started_title),
            message = state.liveGameDialog.dialogMessage!!,
            dismissLabelText = stringResource(id = R.string.general_go_back),
            onDismiss = remember(dispatch) { { dispatch(Action.BackPress) } },
        )
    } else if (state.showLoginDialog) {
        // Cancel dispatches DismissLoginDialog and confirm dispatches LoginClicked, each
        // remembered per dispatch.
        SydatiaActionDialog(
            title = stringResource(id = R.string.login_required),
            bodyMessage = stringResource(id = R.string.requires_login_to_view),
            dismissLabelText = stringResource(id = R.string.action_cancel),
            confirmLabelText = stringResource(id = R.string.action_login),
            onDismiss = remember(dispatch) { { dispatch(Action.DismissLoginDialog) } },
            onConfirm = remember(dispatch) { { dispatch(Action.LoginClicked) } },
        )
    } else if (state.showSubscriptionDialog) {
        // Same layout as the login dialog, with the subscription actions dispatched instead.
        SydatiaActionDialog(
            title = stringResource(id = R.string.subscription_required),
            bodyMessage = stringResource(id = R.string.active_subscription_required),
            dismissLabelText = stringResource(id = R.string.action_cancel),
            confirmLabelText = stringResource(id = R.string.action_subscribe),
            onDismiss = remember(dispatch) { { dispatch(Action.DismissSubscriptionDialog) } },
            onConfirm = remember(dispatch) { { dispatch(Action.SubscribeClicked) } },
        )
    }
}

/**
 * Called from the autoplay effect in MediaPlayerScreen immediately after onStartMediaPlayer,
 * receiving the injected player and the screen's dispatch.
 */
private fun handleFanMakerPositionReward(player: SydatiaJWPlayer, dispatch: (Action) -> Unit) {
}
