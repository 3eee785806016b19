// Stand-in for the video player SDK, which no registry serves: the states of a cast session.
package com.jwplayer.ui.models;

public enum CastingState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    ERROR
}
