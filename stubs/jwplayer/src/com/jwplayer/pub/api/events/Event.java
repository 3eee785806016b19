// Stand-in for the video player SDK, which no registry serves: the base of the player events, carrying the player that raised them.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class Event {
    private final JWPlayer player;

    public Event(JWPlayer player) {
        this.player = player;
    }

    public JWPlayer getPlayer() {
        return player;
    }
}
