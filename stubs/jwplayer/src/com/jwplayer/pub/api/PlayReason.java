// Stand-in for the video player SDK, which no registry serves: why playback started.
package com.jwplayer.pub.api;

public enum PlayReason {
    INTERACTION,
    EXTERNAL
}
