// Stand-in for the video player SDK, which no registry serves: the AdStarted event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdStartedEvent extends Event {
    public AdStartedEvent(JWPlayer player) {
        super(player);
    }
}
