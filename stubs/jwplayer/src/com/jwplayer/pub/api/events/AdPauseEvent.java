// Stand-in for the video player SDK, which no registry serves: the AdPause event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdPauseEvent extends Event {
    public AdPauseEvent(JWPlayer player) {
        super(player);
    }
}
