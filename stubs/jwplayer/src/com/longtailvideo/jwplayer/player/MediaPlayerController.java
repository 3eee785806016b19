// Stand-in for the video player SDK, which no registry serves: the media player: its current playback, created and released on request, and that playback's tracks.
package com.longtailvideo.jwplayer.player;

import androidx.media3.common.Format;

import java.util.List;

public interface MediaPlayerController {
    List<Format> getTrackFormats(int rendererType);

    int getSelectedTrackIndex(int rendererType);

    String getCurrentUrl();

    MediaPlayback getCurrentPlayback();

    MediaPlayback createPlayback(String url, boolean isPreload, long startPositionMs, boolean isLive, int subtitleTrack,
                                 String mimeType, float playbackRate, String drmUrl, boolean loop);

    void releasePlayback(boolean resetPosition);
}
