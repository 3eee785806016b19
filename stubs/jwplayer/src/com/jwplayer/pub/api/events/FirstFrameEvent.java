// Stand-in for the video player SDK, which no registry serves: the FirstFrame event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class FirstFrameEvent extends Event {
    public FirstFrameEvent(JWPlayer player) {
        super(player);
    }
}
