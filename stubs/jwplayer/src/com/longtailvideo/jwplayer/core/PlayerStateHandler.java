// Stand-in for the video player SDK, which no registry serves: player-wide flags the UI reads.
package com.longtailvideo.jwplayer.core;

public class PlayerStateHandler {
    public boolean retainUi;
}
