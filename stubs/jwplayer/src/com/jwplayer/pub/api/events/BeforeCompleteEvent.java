// Stand-in for the video player SDK, which no registry serves: the BeforeComplete event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class BeforeCompleteEvent extends Event {
    public BeforeCompleteEvent(JWPlayer player) {
        super(player);
    }
}
