// Stand-in for the video player SDK, which no registry serves: the LevelsChanged event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class LevelsChangedEvent extends Event {
    public LevelsChangedEvent(JWPlayer player) {
        super(player);
    }
}
