// Stand-in for the video player SDK, which no registry serves: the AdRequest event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdRequestEvent extends Event {
    public AdRequestEvent(JWPlayer player) {
        super(player);
    }
}
