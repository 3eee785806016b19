// Stand-in for the video player SDK, which no registry serves: the CaptionText event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class CaptionTextEvent extends Event {
    public CaptionTextEvent(JWPlayer player) {
        super(player);
    }
}
