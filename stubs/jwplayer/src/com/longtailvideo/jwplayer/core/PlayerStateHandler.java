// Stand-in for the video player SDK, which no registry serves: player-wide state and flags the UI reads.
package com.longtailvideo.jwplayer.core;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;

public class PlayerStateHandler {
    public boolean retainUi;
    public PlayerState playerState = PlayerState.IDLE;
    public boolean controlsHidden;
    public boolean controlsRequested;
    public boolean muted;
    public boolean backgroundPlaybackEnabled;
    public PlayerConfig playerConfig;

    public PlayerState getPlayerState() {
        return playerState;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isBackgroundPlaybackEnabled() {
        return backgroundPlaybackEnabled;
    }

    public PlayerConfig getPlayerConfig() {
        return playerConfig;
    }
}
