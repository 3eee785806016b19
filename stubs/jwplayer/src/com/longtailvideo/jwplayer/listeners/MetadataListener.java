// Stand-in for the video player SDK, which no registry serves: metadata and track callbacks from the media player.
package com.longtailvideo.jwplayer.listeners;

import androidx.media3.common.Metadata;
import androidx.media3.common.VideoSize;

public interface MetadataListener {
    void onMetadata(Metadata metadata);

    void onTracksChanged();

    void onVideoSizeChanged(VideoSize videoSize);
}
