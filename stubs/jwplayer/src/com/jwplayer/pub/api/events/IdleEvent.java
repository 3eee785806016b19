// Stand-in for the video player SDK, which no registry serves: the Idle event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class IdleEvent extends Event {
    public IdleEvent(JWPlayer player) {
        super(player);
    }
}
