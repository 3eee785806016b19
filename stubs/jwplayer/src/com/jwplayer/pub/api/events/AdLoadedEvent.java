// Stand-in for the video player SDK, which no registry serves: the AdLoaded event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdLoadedEvent extends Event {
    public AdLoadedEvent(JWPlayer player) {
        super(player);
    }
}
