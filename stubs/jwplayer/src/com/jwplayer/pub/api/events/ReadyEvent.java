// Stand-in for the video player SDK, which no registry serves: the Ready event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class ReadyEvent extends Event {
    public ReadyEvent(JWPlayer player) {
        super(player);
    }
}
