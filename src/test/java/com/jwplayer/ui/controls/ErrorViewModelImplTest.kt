/*
 * Checks that a licence key the player refuses stops playback and shows up in ErrorViewModelImpl.
 * The view model is wired to the player's general, controls, playback and playlist event
 * dispatchers and set up with the same autostart config as the player. The test then asserts the
 * error message, the visible UI layer, the ERROR state and that no PLAY event was heard.
 */
package com.jwplayer.ui.controls

import android.app.Application
import com.jwplayer.api.PlayerImpl
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.api.license.LicenseUtil
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorViewModelImplTest {
    @Test
    fun theRefusedLicenceReachesTheErrorLayerAndNothingPlays() {
        LicenseUtil().setLicenseKey(RuntimeEnvironment.getApplication(), "YOUR_JWPLAYER_LICENSE_KEY")
        val player = PlayerImpl()
        val errors = ErrorViewModelImpl(player.events.general, player.events.controls, player.events.playback,
            player.events.playlist)
        val config = PlayerConfig.Builder()
            .playlist(listOf(PlaylistItem.Builder().file("https://media.example/game.m3u8").build()))
            .autostart(true)
            .build()
        var played = false
        player.addListener(EventType.PLAY, VideoPlayerEvents.OnPlayListener { played = true })
        errors.setup(config)

        player.setup(config)
        // Neither autostart nor this explicit play() may start playback once the key is refused.
        player.play()

        assertEquals("Invalid license key", errors.errorMessage.value)
        assertEquals(true, errors.isUiLayerVisible.value)
        assertEquals(PlayerState.ERROR, player.state)
        assertFalse(played)
    }
}
