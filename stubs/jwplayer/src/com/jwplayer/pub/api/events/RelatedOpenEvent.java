// Stand-in for the video player SDK, which no registry serves: the RelatedOpen event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class RelatedOpenEvent extends Event {
    public RelatedOpenEvent(JWPlayer player) {
        super(player);
    }
}
