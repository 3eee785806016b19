// Stand-in for the video player SDK, which no registry serves: the AdSkipped event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdSkippedEvent extends Event {
    public AdSkippedEvent(JWPlayer player) {
        super(player);
    }
}
