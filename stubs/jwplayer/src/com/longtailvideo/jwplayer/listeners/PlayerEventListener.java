// Stand-in for the video player SDK, which no registry serves: callbacks from one media playback.
package com.longtailvideo.jwplayer.listeners;

import androidx.media3.common.VideoSize;

public interface PlayerEventListener {
    void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    void onPlayerError(Exception exception);

    void onVideoSizeChanged(VideoSize videoSize);

    void onRenderedFirstFrame();
}
