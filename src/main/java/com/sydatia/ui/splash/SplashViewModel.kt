/*
 * Binds the splash store's contract types and sets up a JW Player to loop one media file, filling
 * its view with the controls container hidden.
 */
package com.sydatia.ui.splash

import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.UiGroup
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.UiConfig
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.splash.SplashContract

class SplashViewModel(
    override val store: SplashContract.Store
) : ViewModel<SplashContract.State, SplashContract.Action, SplashContract.SideEffect>() {

    fun setupPlayer(jwPlayer: JWPlayer, mediaUrl: String) {
        val playListItem = PlaylistItem.Builder()
            .file(mediaUrl)
            .build()
        // With autostart and repeat, the clip starts on setup and loops. The "fill" stretching
        // scales it to cover the whole view.
        val playerConfig = PlayerConfig.Builder()
            .playlist(listOf(playListItem))
            .autostart(true)
            .repeat(true)
            .stretching("fill")
            .uiConfig(
                UiConfig.Builder().hide(UiGroup.PLAYER_CONTROLS_CONTAINER).build()
            )
            .build()
        jwPlayer.setup(playerConfig)
    }
}
