// Stand-in for the video player SDK, which no registry serves: holds the ExoPlayer that plays the content.
package com.longtailvideo.jwplayer.player;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerController {
    public final ExoPlayer exoPlayer;

    public PlayerController(ExoPlayer exoPlayer) {
        this.exoPlayer = exoPlayer;
    }
}
