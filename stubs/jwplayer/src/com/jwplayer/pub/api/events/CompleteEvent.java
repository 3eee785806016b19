// Stand-in for the video player SDK, which no registry serves: the Complete event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class CompleteEvent extends Event {
    public CompleteEvent(JWPlayer player) {
        super(player);
    }
}
