// Stand-in for the video player SDK, which no registry serves: raised when the player is set up with a config.
package com.jwplayer.core.events.general;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.Event;

public class SetupEvent extends Event {
    public SetupEvent(JWPlayer player) {
        super(player);
    }
}
