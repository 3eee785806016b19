// Stand-in for the video player SDK, which no registry serves: the PipOpen event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class PipOpenEvent extends Event {
    public PipOpenEvent(JWPlayer player) {
        super(player);
    }
}
