package com.sydatia.ui.components.media

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.sydatia.commons.media.SydatiaPlayer

/**
 * Observes the lifecycle of the place this composable is added to (such as Dialog, Screen etc)
 *
 * On onPause the player is paused, and on onResume it is played again if it was playing before.
 * On onDestroy the player is cleaned up.
 *
 * @param shouldRunInBackground : if true, exoplayer won't be paused and continue to play in background.
 */
@Composable
fun ExoPlayerLifecycle(player: SydatiaPlayer, shouldRunInBackground: Boolean) {
    // The effect below is keyed on this owner, so a new owner moves the observer to the new
    // lifecycle.
    val localLifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
    // Saveable, so the flag survives recreation. It is seeded from the player only on first
    // composition.
    val wasPlaying = rememberSaveable {
        mutableStateOf(player.isPlaying())
    }
    // Keying on shouldRunInBackground re-registers the observer, so it never reads a stale flag.
    DisposableEffect(localLifecycleOwner, shouldRunInBackground) {
        val lifecycle = localLifecycleOwner.lifecycle
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    // In background mode the flag is left unchanged, so ON_RESUME replays the last
                    // saved value.
                    if (!shouldRunInBackground) {
                        wasPlaying.value = player.isPlaying()
                        player.pause()
                    }
                }
                Lifecycle.Event.ON_RESUME -> {
                    if (wasPlaying.value) {
                        player.play()
                    }
                }

                Lifecycle.Event.ON_DESTROY -> {
                    player.cleanUp()
                }
                else -> {
                    // noop
                }
            }

        }
        // The lifecycle replays events up to its current state here, so a resumed owner fires
        // ON_RESUME at once.
        lifecycle.addObserver(observer)
        // Removing the observer stops events once this leaves composition.
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}
