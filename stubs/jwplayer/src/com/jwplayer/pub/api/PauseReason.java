// Stand-in for the video player SDK, which no registry serves: why playback paused.
package com.jwplayer.pub.api;

public enum PauseReason {
    INTERACTION,
    EXTERNAL
}
