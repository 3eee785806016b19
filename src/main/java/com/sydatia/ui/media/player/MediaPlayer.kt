/*
 * Embeds a Media3 PlayerView in Compose to show an ExoPlayer, and leaves it out of the tree while
 * no player is given. Visibility lives in saveable state that an effect recomputes after
 * composition whenever the player instance changes.
 */
package com.sydatia.ui.media.player

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

@Composable
fun MediaPlayer(
    modifier: Modifier = Modifier,
    player: ExoPlayer?,
) {

    // Restored on recreation, so it keeps its last value until the effect below reruns with the
    // current player.
    val showPlayerView = rememberSaveable { mutableStateOf(false) }

    // Reruns only when the player reference changes: null removes the view and its state, while a
    // non-null player brings it back.
    LaunchedEffect(player) {
        showPlayerView.value = player != null
    }

    if (showPlayerView.value) {
        AndroidView(
            factory = { context ->
                PlayerView(context).apply {
                    // Set when the view is created and again in the update block; a new
                    // view is built whenever visibility goes from false to true.
                    setPlayer(player)
                    // Takes the parent's full width and only the height the player view measures.
                    layoutParams = FrameLayout.LayoutParams(
                        MATCH_PARENT,
                        WRAP_CONTENT
                    )
                }
            },
            update = { view -> view.setPlayer(player) },
            modifier = modifier,
        )
    }

}
