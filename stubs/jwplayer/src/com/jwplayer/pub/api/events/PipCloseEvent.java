// Stand-in for the video player SDK, which no registry serves: the PipClose event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class PipCloseEvent extends Event {
    public PipCloseEvent(JWPlayer player) {
        super(player);
    }
}
