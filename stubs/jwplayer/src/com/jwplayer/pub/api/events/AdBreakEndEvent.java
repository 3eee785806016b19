// Stand-in for the video player SDK, which no registry serves: the AdBreakEnd event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdBreakEndEvent extends Event {
    public AdBreakEndEvent(JWPlayer player) {
        super(player);
    }
}
