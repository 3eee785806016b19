/*
 * Plays one Media item at a time through a single ExoPlayer and an IMA ads loader, and publishes
 * playback status as a StateFlow. setMedia records the current media and builds a MediaItem. For
 * HLS it builds a source merged with SubRip subtitles and wrapped for ads, and for MP3 it sets the
 * item directly. Both paths go through preparePlayer, which attaches the listener, prepares,
 * stores a resume position and can start playback. The listener turns ExoPlayer states into
 * SydatiaPlayerState while currentMedia is set, and it performs the stored seek once playback
 * first begins. cleanUp stops the player, clears its items and detaches the listener.
 */
package com.sydatia.commons.media

import android.content.Context
import android.net.Uri
import android.widget.FrameLayout

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.SingleSampleMediaSource
import androidx.media3.exoplayer.source.ads.AdsMediaSource

import com.sydatia.commons.media.model.SydatiaPlaybackMedia
import com.sydatia.commons.media.model.SydatiaPlayerState
import com.sydatia.shared.domain.media.model.Media
import com.sydatia.shared.domain.media.model.StreamType
import com.sydatia.shared.ui.R

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@OptIn(UnstableApi::class)
class SydatiaPlayer(
    private val context: Context
) {

    /**
     * Starts as Idle with no media, and only playerListener writes to it afterwards.
     */
    private val _playerState = MutableStateFlow<SydatiaPlayerState>(SydatiaPlayerState.Idle())
    val state: StateFlow<SydatiaPlayerState> = _playerState.asStateFlow()

    val currentState get() = _playerState.value

    // track current media data
    var currentMedia: SydatiaPlaybackMedia? = null

    /**
     * Resume position in milliseconds, set by preparePlayer and cleared after the first seek in
     * onIsPlayingChanged; null means no seek is pending.
     */
    private var startDuration: Long? = null

    @OptIn(UnstableApi::class)
    private val dataSourceFactory by lazy {
        // Shared by the HLS content sources and the subtitle sources, with a user agent built from
        // the app_name string.
        DefaultHttpDataSource.Factory()
            .setUserAgent(
                Util.getUserAgent(
                    context,
                    context.getString(R.string.app_name)
                )
            )
    }

    private val playerListener = object : Player.Listener {
        // Nothing is emitted while currentMedia is null; an ended item maps to Idle that still
        // carries its media, and the idle state maps to Idle without media.
        override fun onPlaybackStateChanged(playbackState: Int) {
            currentMedia?.let { id ->
                _playerState.value = when (playbackState) {
                    Player.STATE_BUFFERING -> SydatiaPlayerState.Buffering(id)
                    Player.STATE_READY -> SydatiaPlayerState.Ready(id)
                    Player.STATE_ENDED -> SydatiaPlayerState.Idle(id)
                    else -> SydatiaPlayerState.Idle()
                }
            }
        }

        // Ready is only re-emitted in the READY state, so a play or pause flag change during
        // buffering does not replace Buffering.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            currentMedia?.let { id ->
                if (player.playbackState == Player.STATE_READY)
                    _playerState.value = SydatiaPlayerState.Ready(id, isPlaying)
            }

            // With startDuration 30000 the first switch to playing seeks an on-demand item to
            // 30000 ms, while a live item goes to its default position; clearing it afterwards
            // stops later play and pause toggles from seeking again.
            if (isPlaying && startDuration != null) {
                player.seekTo(
                    if (player.isCurrentMediaItemLive) {
                        // seek to the default position
                        C.TIME_UNSET
                    } else {
                        // seek to last updated duration
                        startDuration!!
                    }
                )
                startDuration = null
            }
        }
    }

    /**
     * One loader serves every AdsMediaSource built below, and setMedia binds it to the player
     * before each load.
     */
    private val adsLoader = ImaAdsLoader.Builder(context)
        .build()

    /**
     * Created on first access, which can come from the listener or any control method.
     */
    val player by lazy {
        ExoPlayer.Builder(context).build()
    }

    val playingMediaId: String? get() = currentMedia?.id

    fun togglePlayback() {
        if (isPlaying()) pause() else play()
    }

    fun pause() {
        player.pause()
    }

    fun stop() {
        player.stop()
    }

    fun play() {
        player.play()
    }

    fun replay() {
        player.seekTo(0)
        play()
    }

    /**
     * The player is not released here, so it can be reused, and the next preparePlayer call
     * attaches the listener again.
     */
    fun cleanUp() {
        with(player) {
            stop()
            // clear media items
            clearMediaItems()
            // remove listener
            removeListener(playerListener)
        }
        // reset current media id
        currentMedia = null
    }

    fun isPlaying() = player.isPlaying

    fun setMediaItem(
        item: MediaItem,
        repeatMode: Int = Player.REPEAT_MODE_OFF,
        playWhenReady: Boolean = false,
        duration: Long = 0L
    ) {
        with(player) {
            setMediaItem(item)
            // Resets to the item's default position; the resume position passed in is applied
            // later, on the first switch to playing.
            seekTo(C.TIME_UNSET)
            setRepeatMode(repeatMode)
        }
        preparePlayer(playWhenReady, duration)
    }

    fun setMediaSource(
        mediaSource: MediaSource,
        playWhenReady: Boolean = false,
        duration: Long = 0L
    ) {
        // The listener is attached and prepare is called before the new source is handed to the
        // player.
        preparePlayer(playWhenReady, duration)

        player.setMediaSource(mediaSource)
    }

    /**
     * Stream types other than HLS and MP3 still replace currentMedia but load nothing.
     * leanStreamUrl keeps the URL only when it contains "leanstream", and is null otherwise.
     */
    fun setMedia(
        media: Media,
        adViewContainer: FrameLayout? = null
    ) {

        // setup necessary data for ImaAdsLoader
        adsLoader.setPlayer(player)

        // save current media data
        currentMedia = SydatiaPlaybackMedia(
            id = media.mediaId,
            title = media.title,
            description = media.description,
            mediaType = media.type,
            thumbnailUrl = media.previewImageUrl,
            sportName = media.sportName,
            leanStreamUrl = media.url.takeIf { it.contains("leanstream") }
        )

        // Kept as a builder until the stream type is known, and each branch then builds it once.
        @OptIn(UnstableApi::class)
        val mediaItem = MediaItem.Builder()
            .setUri(media.url)
            .setTag(media.mediaId)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setDisplayTitle(media.title).build()
            )

        // Both handled types start playback at once and resume from lastPlayedDuration.
        when (media.streamType) {
            StreamType.HLS -> {
                setMediaSource(
                    buildHlsMediaSource(
                        media = media,
                        mediaItem = mediaItem.build(),
                        subtitles = media.captionsUrl,
                        adTagUri = media.adTagUrl?.let(Uri::parse),
                        adViewContainer = adViewContainer
                    ),
                    playWhenReady = true,
                    duration = media.lastPlayedDuration
                )
            }

            StreamType.MP3 -> {
                setMediaItem(
                    item = mediaItem.build(),
                    playWhenReady = true,
                    duration = media.lastPlayedDuration
                )
            }

            else -> Unit
        }
    }


    /**
     * Layers the content source, then an optional subtitle merge, then an optional ad wrapper. The
     * ad wrapper loads ads through a DefaultDataSource factory and the shared adsLoader, and its
     * view provider returns adViewContainer, which may be null.
     */
    private fun buildHlsMediaSource(
        media: Media,
        mediaItem: MediaItem,
        subtitles: String?,
        adTagUri: Uri?,
        adViewContainer: FrameLayout?
    ): MediaSource {
        // create hls media source
        val mediaSource = DefaultMediaSourceFactory(dataSourceFactory)
            .createMediaSource(mediaItem)

        // attach subtitle if have any
        val hlsSourceWithSubtitle = when (subtitles) {
            null -> mediaSource
            else -> MergingMediaSource(mediaSource, getSubtitleSource(subtitles))
        }
        // create an ad source and wrap the merged source if ad is available
        return when (adTagUri) {
            null -> hlsSourceWithSubtitle
            else -> AdsMediaSource(
                hlsSourceWithSubtitle,
                DataSpec(adTagUri),
                mediaItem.mediaId,
                DefaultMediaSourceFactory(
                    DefaultDataSource.Factory(context)
                ).setAdsLoaderProvider { adsLoader },
                adsLoader
            ) { adViewContainer }
        }
    }

    private fun getSubtitleSource(url: String): MediaSource {
        // subtitle configuration
        val uri = Uri.parse(url)
        // The subtitle track is declared as SubRip in English and flagged as the default
        // selection; its duration is left unset.
        val subtitleConfiguration = MediaItem.SubtitleConfiguration.Builder(uri)
            .setMimeType(MimeTypes.APPLICATION_SUBRIP)
            .setLanguage("en")
            .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
            .build()
        // create subtitle source
        val subtitleSource = SingleSampleMediaSource.Factory(dataSourceFactory)
            .createMediaSource(subtitleConfiguration, C.TIME_UNSET)
        return subtitleSource
    }

    /**
     * startDuration is always set to a non-null value here, so a duration of 0 still causes a seek
     * to 0 on the first play.
     */
    private fun preparePlayer(
        playWhenReady: Boolean,
        duration: Long
    ) {
        with(player) {
            addListener(playerListener)
            prepare()
        }
        // update player duration
        startDuration = duration

        if (playWhenReady) {
            player.play()
        }
    }


    /**
     * Sends a one-shot player message that runs the callback when playback of the current item
     * reaches position milliseconds; setDeleteAfterDelivery removes it after it fires.
     */
    fun executeOnPosition(position: Long, callback: () -> Unit) {
        player.createMessage { _, _ ->
            callback()
        }
            .setDeleteAfterDelivery(true)
            .setPosition(position)
            .send()
    }
}
