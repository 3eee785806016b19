// Stand-in for the video player SDK, which no registry serves: the ControlBarVisibility event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class ControlBarVisibilityEvent extends Event {
    public ControlBarVisibilityEvent(JWPlayer player) {
        super(player);
    }
}
