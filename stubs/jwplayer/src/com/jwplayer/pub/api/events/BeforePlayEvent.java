// Stand-in for the video player SDK, which no registry serves: the BeforePlay event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class BeforePlayEvent extends Event {
    public BeforePlayEvent(JWPlayer player) {
        super(player);
    }
}
