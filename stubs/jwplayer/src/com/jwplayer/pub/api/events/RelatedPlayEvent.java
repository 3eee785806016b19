// Stand-in for the video player SDK, which no registry serves: the RelatedPlay event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class RelatedPlayEvent extends Event {
    public RelatedPlayEvent(JWPlayer player) {
        super(player);
    }
}
