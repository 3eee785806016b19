// Stand-in for the video player SDK, which no registry serves: whether the title overlay belongs on screen for a player state: before playback and after it ends.
package com.longtailvideo.jwplayer.core.state;

import com.jwplayer.pub.api.PlayerState;

public final class PlaybackStatus {
    private final PlayerState state;

    public PlaybackStatus(PlayerState state) {
        this.state = state;
    }

    public boolean shouldShowOverlay() {
        return state == PlayerState.IDLE || state == PlayerState.COMPLETE;
    }
}
