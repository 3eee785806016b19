// Stand-in for the video player SDK, which no registry serves: the AdClick event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdClickEvent extends Event {
    public AdClickEvent(JWPlayer player) {
        super(player);
    }
}
