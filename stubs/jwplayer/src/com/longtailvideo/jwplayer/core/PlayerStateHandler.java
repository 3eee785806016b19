// Stand-in for the video player SDK, which no registry serves: player-wide state and flags the UI reads.
package com.longtailvideo.jwplayer.core;

import com.jwplayer.pub.api.PlayerState;

public class PlayerStateHandler {
    public boolean retainUi;
    public PlayerState playerState = PlayerState.IDLE;
    public boolean controlsHidden;
    public boolean controlsRequested;

    public PlayerState getPlayerState() {
        return playerState;
    }
}
