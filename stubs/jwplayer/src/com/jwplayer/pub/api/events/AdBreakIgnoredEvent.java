// Stand-in for the video player SDK, which no registry serves: the AdBreakIgnored event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdBreakIgnoredEvent extends Event {
    public AdBreakIgnoredEvent(JWPlayer player) {
        super(player);
    }
}
