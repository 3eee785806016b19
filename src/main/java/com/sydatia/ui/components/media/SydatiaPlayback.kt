/*
 * Hosts a JW Player view inside Compose and hands its player to the caller once ready. The view is
 * built once in the AndroidView factory; the player arrives later through a callback, where
 * picture-in-picture is registered with the hosting activity found by getActivity before
 * onPlayerCreated runs.
 */
package com.sydatia.ui.components.media

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.view.JWPlayerView

@Composable
fun SydatiaPlayback(
    modifier: Modifier = Modifier,
    owner: LifecycleOwner? = LocalLifecycleOwner.current,
    onPlayerCreated: (JWPlayer) -> Unit
) {
    AndroidView(
        modifier = modifier.fillMaxSize(),
        factory = { context ->
            JWPlayerView(context).apply {
                getPlayerAsync(
                    context,
                    owner,
                    { player ->
                        // Register PiP
                        val activity = context.getActivity()
                        // Without an AppCompatActivity in the context chain, picture-in-picture
                        // registration is skipped, but the callback still receives the player.
                        if (activity != null) {
                            player.registerActivityForPip(activity, activity.supportActionBar)
                        }

                        onPlayerCreated(player)
                    }
                )
            }
        },
        update = { _ ->
        }
    )
}

// Walks the wrapper chain down to the hosting AppCompatActivity, if any.
fun Context.getActivity(): AppCompatActivity? {
    var ctx = this
    while (ctx is ContextWrapper) {
        if (ctx is AppCompatActivity) return ctx
        ctx = ctx.baseContext
    }
    // Reached when unwrapping hits a context that is not a ContextWrapper before any
    // AppCompatActivity appears.
    return null
}
