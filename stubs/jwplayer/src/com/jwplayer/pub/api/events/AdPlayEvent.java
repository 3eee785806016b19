// Stand-in for the video player SDK, which no registry serves: the AdPlay event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdPlayEvent extends Event {
    public AdPlayEvent(JWPlayer player) {
        super(player);
    }
}
