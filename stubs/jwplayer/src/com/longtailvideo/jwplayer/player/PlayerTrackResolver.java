// Stand-in for the video player SDK, which no registry serves: finds the video track that plays at a bitrate.
package com.longtailvideo.jwplayer.player;

public interface PlayerTrackResolver {
    int getVideoTrackIndex(int bitrate);
}
