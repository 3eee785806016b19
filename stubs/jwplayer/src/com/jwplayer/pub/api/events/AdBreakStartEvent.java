// Stand-in for the video player SDK, which no registry serves: the AdBreakStart event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdBreakStartEvent extends Event {
    public AdBreakStartEvent(JWPlayer player) {
        super(player);
    }
}
