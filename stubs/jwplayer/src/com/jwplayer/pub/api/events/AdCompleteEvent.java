// Stand-in for the video player SDK, which no registry serves: the AdComplete event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdCompleteEvent extends Event {
    public AdCompleteEvent(JWPlayer player) {
        super(player);
    }
}
