// Stand-in for the video player SDK, which no registry serves: position and duration of a playing video, in milliseconds.
package com.longtailvideo.jwplayer.player;

public interface VideoPlayer {
    long getPositionMs();

    long getDurationMs();
}
