// Stand-in for the video player SDK, which no registry serves: the AdCompanions event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdCompanionsEvent extends Event {
    public AdCompanionsEvent(JWPlayer player) {
        super(player);
    }
}
