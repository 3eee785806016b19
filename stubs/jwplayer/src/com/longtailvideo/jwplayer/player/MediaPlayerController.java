// Stand-in for the video player SDK, which no registry serves: the tracks of the media player's current playback.
package com.longtailvideo.jwplayer.player;

import androidx.media3.common.Format;

import java.util.List;

public interface MediaPlayerController {
    List<Format> getTrackFormats(int rendererType);

    int getSelectedTrackIndex(int rendererType);
}
