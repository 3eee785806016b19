// Stand-in for the video player SDK, which no registry serves: the RelatedClose event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class RelatedCloseEvent extends Event {
    public RelatedCloseEvent(JWPlayer player) {
        super(player);
    }
}
