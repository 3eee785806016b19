// Stand-in for the video player SDK, which no registry serves: playback state callbacks from the media player.
package com.longtailvideo.jwplayer.listeners;

public interface PlayerStateListener {
    void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    void onPlayerError(Exception exception);
}
