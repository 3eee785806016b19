// Stand-in for the video player SDK, which no registry serves: the AdTime event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdTimeEvent extends Event {
    public AdTimeEvent(JWPlayer player) {
        super(player);
    }
}
