// Stand-in for the video player SDK, which no registry serves: the Cast event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class CastEvent extends Event {
    private final boolean active;

    public CastEvent(JWPlayer player, boolean active) {
        super(player);
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
