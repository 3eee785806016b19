// Stand-in for the video player SDK, which no registry serves: the player's current settings and state as the controls read them.
package com.longtailvideo.jwplayer.core;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;

public final class PlayerModel {
    public double playbackRate = 1.0;
    public PlayerConfig playerConfig;
    public PlayerState state = PlayerState.IDLE;
    public boolean adMode;

    public boolean isAdMode() {
        return adMode;
    }
}
