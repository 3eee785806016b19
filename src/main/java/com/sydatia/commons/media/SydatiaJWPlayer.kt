/*
 * Wraps one JWPlayer for one Media item. setupPlayer stores both, lets the JWPlayerListener
 * prepare, and registers it for playback, ad, error and quality events. It then hands the player a
 * one-item autostarting playlist with optional SRT captions and a VMAP ad tag. Time events reach
 * this class first, which fires a one-shot callback at eventPosition before forwarding them.
 * cleanUp stops the player, removes the same listeners and clears the stored state.
 */
package com.sydatia.commons.media

import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig
import com.jwplayer.pub.api.configuration.ads.ima.ImaVmapAdvertisingConfig
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.TimeEvent
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.api.media.captions.Caption
import com.jwplayer.pub.api.media.captions.CaptionType
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.sydatia.shared.domain.media.model.Media

class SydatiaJWPlayer(
    private val listener: JWPlayerListener
) : VideoPlayerEvents.OnTimeListener {
    var jwPlayer: JWPlayer? = null
    private var media: Media? = null
    /**
     * eventPosition and executeOnPosition form a one-shot trigger checked in onTime. With
     * eventPosition 30.0, an event at 29.5 does nothing; one at 30.2 runs the callback and clears
     * eventPosition, so later events skip it. A null, zero or negative value never fires.
     */
    var eventPosition: Double? = null
    var executeOnPosition: (() -> Unit)? = null

    fun setupPlayer(
        jwPlayer: JWPlayer,
        media: Media,
        startTime: Double = 0.0
    ) {
        this.jwPlayer = jwPlayer
        // media is stored first because setupCaptions and setupAdvertisingConfig read this field,
        // not the parameter.
        this.media = media

        listener.setupListener(media)
        // Listeners are attached before setup so no event from the new config is missed.
        initializeListeners(jwPlayer)

        val playItem = PlaylistItem.Builder()
            .mediaId(media.mediaId)
            .startTime(startTime)
            .file(media.url)
            .tracks(setupCaptions())
            .image(media.previewImageUrl)
            .build()

        val config = setupConfig(playItem)
        this.jwPlayer?.setup(config)
    }

    /**
     * false when no player is attached.
     */
    val isPlaying get() = jwPlayer?.state == PlayerState.PLAYING

    private fun setupConfig(playItem: PlaylistItem): PlayerConfig {
        return PlayerConfig.Builder()
            .playlist(listOf(playItem))
            .autostart(true)
            .advertisingConfig(setupAdvertisingConfig())
            .build()
    }

    private fun setupCaptions(): List<Caption> = media?.captionsUrl
        ?.takeIf { it.isNotBlank() && it.endsWith(".srt") }
        ?.let { captionFile ->
            listOf(
                Caption.Builder()
                    .file(captionFile)
                    .label("English")
                    .isDefault(true)
                    .kind(CaptionType.CAPTIONS)
                    .build()
            )
        }
        .orEmpty()

    private fun setupAdvertisingConfig(): AdvertisingConfig? =
        media?.adTagUrl
            ?.takeIf { it.isNotBlank() }
            ?.let { adTagUrl ->
                ImaVmapAdvertisingConfig.Builder()
                    .tag(adTagUrl)
                    .build()
            }

    private fun initializeListeners(player: JWPlayer) {
        player.addListener(EventType.PLAY, listener)
        player.addListener(EventType.PAUSE, listener)
        player.addListener(EventType.COMPLETE, listener)
        player.addListener(EventType.BUFFER, listener)
        player.addListener(EventType.SEEK, listener)
        // TIME goes to this class instead of the listener, which still receives it through onTime.
        player.addListener(EventType.TIME, this)
        player.addListener(EventType.ERROR, listener)
        player.addListener(EventType.AD_IMPRESSION, listener)
        player.addListener(EventType.AD_STARTED, listener)
        player.addListener(EventType.AD_COMPLETE, listener)
        player.addListener(EventType.AD_SKIPPED, listener)
        player.addListener(EventType.AD_ERROR, listener)
        player.addListener(EventType.AD_CLICK, listener)
        player.addListener(EventType.AD_META, listener)
        player.addListener(EventType.VISUAL_QUALITY, listener)
    }

    private fun removeListeners() {
        // Does nothing when no player is attached. The removals mirror initializeListeners,
        // including TIME, which is registered with this.
        jwPlayer ?: return
        jwPlayer?.removeListener(EventType.PLAY, listener)
        jwPlayer?.removeListener(EventType.PAUSE, listener)
        jwPlayer?.removeListener(EventType.COMPLETE, listener)
        jwPlayer?.removeListener(EventType.BUFFER, listener)
        jwPlayer?.removeListener(EventType.SEEK, listener)
        jwPlayer?.removeListener(EventType.TIME, this)
        jwPlayer?.removeListener(EventType.ERROR, listener)
        jwPlayer?.removeListener(EventType.AD_IMPRESSION, listener)
        jwPlayer?.removeListener(EventType.AD_STARTED, listener)
        jwPlayer?.removeListener(EventType.AD_COMPLETE, listener)
        jwPlayer?.removeListener(EventType.AD_SKIPPED, listener)
        jwPlayer?.removeListener(EventType.AD_ERROR, listener)
        jwPlayer?.removeListener(EventType.AD_CLICK, listener)
        jwPlayer?.removeListener(EventType.AD_META, listener)
        jwPlayer?.removeListener(EventType.VISUAL_QUALITY, listener)
    }

    override fun onTime(event: TimeEvent?) {
        eventPosition.takeIf { it != null && it > 0.0 }?.let { position ->
            if (event != null && event.position >= position) {
                executeOnPosition?.invoke()
                eventPosition = null
            }
        }
        // Forwarded whether or not the trigger fired.
        listener.onTime(event)
    }

    fun cleanUp() {
        jwPlayer?.let {
            it.stop()
            // removeListeners reads the jwPlayer field, so it has to run before that field is
            // cleared below.
            removeListeners()
        }

        jwPlayer = null
        media = null
        // Clearing eventPosition keeps a pending trigger from firing on a later player.
        // executeOnPosition itself is kept.
        eventPosition = null
    }
}
