// Stand-in for the video player SDK, which no registry serves: the Pause event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PauseReason;

public class PauseEvent extends Event {
    private final PauseReason pauseReason;

    public PauseEvent(JWPlayer player, PauseReason pauseReason) {
        super(player);
        this.pauseReason = pauseReason;
    }

    public PauseReason getPauseReason() {
        return pauseReason;
    }
}
