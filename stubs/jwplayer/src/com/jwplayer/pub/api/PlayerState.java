// Stand-in for the video player SDK, which no registry serves: the player states.
package com.jwplayer.pub.api;

public enum PlayerState {
    IDLE,
    BUFFERING,
    PLAYING,
    PAUSED,
    COMPLETE,
    ERROR
}
