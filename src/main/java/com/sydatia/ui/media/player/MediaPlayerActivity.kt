/*
 * Hosts one full-screen media player for an item chosen through intent extras, which start writes
 * and onCreate reads back into nullable fields. A weak companion reference tracks the latest
 * instance, so opening a new player finishes the older one. The Compose UI observes the view model
 * store's state, dispatches a load action on first composition and forwards every view action to
 * the store. Side effects are collected while resumed and turned into navigation, sharing or a
 * login dialog. Back and swipe-down move playback into picture-in-picture.
 */
package com.sydatia.ui.media.player

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jwplayer.pub.api.PlayerState
import com.sydatia.commons.media.SydatiaJWPlayer
import com.sydatia.commons.rememberStateWithLifecycle
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.presentation.mediaplayer.MediaPlayerContract
import com.sydatia.shared.ui.R
import com.sydatia.ui.auth.AllAccessLoginFragment
import com.sydatia.ui.components.core.SwipeDown
import com.sydatia.ui.components.sdks.FanMakerModalBottom
import com.sydatia.ui.components.sdks.FanMakerModalStateHandler
import com.sydatia.ui.extensions.checkForPermissionDisclosure
import com.sydatia.ui.permissions.models.PermissionsDisclosureKeys
import com.sydatia.util.AirshipHandler
import com.sydatia.util.FeatureServiceProvider
import com.sydatia.util.launchUrl
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

/**
 * The mediaId, leanStreamUrl and mediaType fields are set in onCreate before setContent, so
 * ScreenContent's first composition can read them.
 */
class MediaPlayerActivity : AppCompatActivity() {
    private var mediaId: String? = null
    private var leanStreamUrl: String? = null
    private var mediaType: MediaType? = null
    val viewModel: MediaPlayerViewModel by viewModel()
    private val sydatiaPlayer: SydatiaJWPlayer by inject()
    private val airshipHandler: AirshipHandler by inject()
    private val featureServiceProvider: FeatureServiceProvider by inject()

    companion object {
        // onCreate overwrites this with the newest instance, and the weak reference does not keep
        // a finished activity alive.
        var activeInstance: WeakReference<MediaPlayerActivity>? = null

        // The media type travels as its label string and is mapped back by label in onCreate. A
        // null leanStreamUrl is stored as a null extra, which getStringExtra later returns as
        // null.
        fun start(context: Context, mediaId: String, mediaType: MediaType, leanStreamUrl: String? = null) {
            val intent = Intent(context, MediaPlayerActivity::class.java)
            intent.putExtra(MEDIA_ID, mediaId)
            intent.putExtra(MEDIA_TYPE, mediaType.label)
            intent.putExtra(LEAN_STREAM_URL, leanStreamUrl)
            context.startActivity(intent)
        }

        // This does nothing when the reference is unset, cleared by collection, or points at an
        // instance that is already finishing.
        fun closePreviousIfExists() {
            activeInstance?.get()?.let { previousInstance ->
                if (!previousInstance.isFinishing) {
                    previousInstance.finish()
                }
            }
        }

        const val MEDIA_ID = "mediaId"
        const val LEAN_STREAM_URL = "leanStreamUrl"
        const val MEDIA_TYPE = "mediaType"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before the next line. Otherwise activeInstance would already point at this
        // activity, and it would finish itself.
        closePreviousIfExists()

        activeInstance = WeakReference(this)

        mediaId = intent.getStringExtra(MEDIA_ID)
        leanStreamUrl = intent.getStringExtra(LEAN_STREAM_URL)
        // A missing extra leaves mediaType null. A label that matches no entry makes first throw
        // NoSuchElementException and crashes onCreate.
        mediaType = intent.getStringExtra(MEDIA_TYPE)?.let {
            MediaType.entries.first { type -> type.label == it }
        }

        // Collection is started before the content is set, and it only delivers effects once the
        // activity reaches RESUMED.
        observeSideEffects()
        val composeView = ComposeView(this)
        composeView.setContent {
            val state = viewModel.store.observeState().rememberStateWithLifecycle()
            ScreenContent(state.value)
        }
        setContentView(composeView)
    }

    /**
     * The activity enters picture-in-picture only when the player reports PLAYING. Any other
     * state, or a null jwPlayer, falls through to the default back handling.
     */
    override fun onBackPressed() {
        if (sydatiaPlayer.jwPlayer?.state == PlayerState.PLAYING) {
            sydatiaPlayer.jwPlayer?.enterPictureInPictureMode()
        } else {
            super.onBackPressed()
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ScreenContent(state: MediaPlayerContract.State) {
        // Keyed on Unit, so this runs when ScreenContent first enters composition. Nothing is
        // loaded unless both mediaId and mediaType were read from the intent.
        LaunchedEffect(Unit) {
            if (mediaId != null && mediaType != null) {
                viewModel.store.dispatch(
                    MediaPlayerContract.Action.LoadMediaItem(
                        id = mediaId!!,
                        mediaType = mediaType!!,
                        leanStreamUrl = leanStreamUrl
                    )
                )
            }
        }

        // The sheet starts hidden. FanMakerModalStateHandler receives this state and scope, and
        // the button callbacks hide the sheet again.
        val modalSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        val coroutineScope = rememberCoroutineScope()
        val roundedShape = RoundedCornerShape(dimensionResource(R.dimen.space))

        ModalBottomSheetLayout(
            sheetContent = {
                FanMakerModalBottom(
                    content = state.fanMakerContent,
                    onJoinButtonClick = {
                        coroutineScope.launch {
                            // hide suspends, so it is launched in the scope. launchFanMaker runs
                            // immediately rather than after the sheet finishes hiding.
                            modalSheetState.hide()
                        }
                        launchFanMaker()
                    },
                    onDontShowAgainButtonClick = {
                        coroutineScope.launch {
                            // The sheet is hidden and the store is told about the dismissal, so it
                            // can record the dont-show-again choice.
                            modalSheetState.hide()
                        }
                        viewModel.store.dispatch(
                            MediaPlayerContract.Action.FanMakerWelcomeModalDismissed
                        )
                    }
                )
            },
            sheetState = modalSheetState,
            sheetShape = roundedShape
        ) {
            FanMakerModalStateHandler(
                content = state.fanMakerContent,
                modalState = modalSheetState,
                scope = coroutineScope
            )
            // Unlike back, a swipe-down enters picture-in-picture whatever the player state is.
            SwipeDown(
                scope = coroutineScope,
                action = {
                    sydatiaPlayer.jwPlayer?.enterPictureInPictureMode()
                }
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // onStartMediaPlayer is a no-op here, and every view action goes straight to
                    // the store.
                    MediaPlayerScreen(
                        state = state,
                        onStartMediaPlayer = { },
                        dispatch = { viewAction -> viewModel.store.dispatch(viewAction) }
                    )
                }
            }
        }
    }

    /**
     * FanMaker is launched only through the disclosure check's action, with the Airship channel
     * id. If fanMakerHandler is null, nothing happens.
     */
    private fun launchFanMaker() {
        this.checkForPermissionDisclosure(
            feature = PermissionsDisclosureKeys.FAN_MAKER,
            action = {
                val channelId = airshipHandler.channelId
                featureServiceProvider.fanMakerHandler
                    ?.launch(this, channelId)
            }
        )
    }

    /**
     * Listen for side effects
     */
    private fun observeSideEffects() {
        // flowWithLifecycle stops collecting below RESUMED and restarts on resume, so effects are
        // handled only while the activity is resumed.
        lifecycleScope.launch {
            viewModel.store
                .observeSideEffect()
                .flowWithLifecycle(
                    lifecycle = lifecycle,
                    minActiveState = Lifecycle.State.RESUMED
                )
                .collect { effect ->
                    onViewEffect(effect)
                }
        }
    }

    /**
     * Only Navigate and ShareContent produce work; every other side effect is ignored.
     */
    fun onViewEffect(effect: MediaPlayerContract.SideEffect) {
        when (effect) {
            is MediaPlayerContract.SideEffect.Navigate -> {
                handleNavigation(effect.screen)
            }
            is MediaPlayerContract.SideEffect.ShareContent -> shareContent(effect.contentLinkUrl)
            else -> Unit
        }
    }

    private fun shareContent(text: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }

        // A null title gives the system chooser its default heading.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    /**
     * Screens not listed here are ignored.
     */
    private fun handleNavigation(screen: MediaPlayerContract.Screen) {
        when (screen) {
            is MediaPlayerContract.Screen.Previous -> finishMediaActivity()
            is MediaPlayerContract.Screen.MediaPlayer -> {
                // The current player is cleaned up before the new activity starts. That activity's
                // closePreviousIfExists then skips this one because isFinishing is already true.
                // leanStreamUrl is not passed, so the new instance gets null.
                finishMediaActivity()
                start(
                    context = this,
                    mediaId = screen.mediaId,
                    mediaType = screen.mediaType
                )
            }
            is MediaPlayerContract.Screen.Subscribe -> launchUrl(screen.url)
            is MediaPlayerContract.Screen.AllAccessLogin -> {
                // The tag identifies the dialog in supportFragmentManager.
                AllAccessLoginFragment().show(supportFragmentManager, "allAccessLoginDialog")
            }
            else -> Unit
        }
    }

    /**
     * This releases the shared injected player before finishing. closePreviousIfExists calls plain
     * finish and does not run cleanUp.
     */
    fun finishMediaActivity() {
        sydatiaPlayer.cleanUp()
        finish()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // The player is told about picture-in-picture changes after the framework handles them.
        sydatiaPlayer.jwPlayer?.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }
}
