// Stand-in for the video player SDK, which no registry serves: the AdWarning event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdWarningEvent extends Event {
    public AdWarningEvent(JWPlayer player) {
        super(player);
    }
}
