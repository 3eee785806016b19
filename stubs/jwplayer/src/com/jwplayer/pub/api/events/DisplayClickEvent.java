// Stand-in for the video player SDK, which no registry serves: the DisplayClick event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class DisplayClickEvent extends Event {
    public DisplayClickEvent(JWPlayer player) {
        super(player);
    }
}
