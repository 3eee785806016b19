/*
 * Closed set of player states, so a `when` over them can cover every case. Buffering and Ready
 * always carry media, while Idle may keep the previous item or hold null.
 */
package com.sydatia.commons.media.model

sealed class SydatiaPlayerState {
    data class Idle(
        val previousMedia: SydatiaPlaybackMedia? = null,
    ) : SydatiaPlayerState()

    data class Buffering(
        val sydatiaMedia: SydatiaPlaybackMedia,
    ) : SydatiaPlayerState()

    data class Ready(
        val sydatiaMedia: SydatiaPlaybackMedia,
        val isPlaying: Boolean = false,
    ) : SydatiaPlayerState()
}
