// Stand-in for the video player SDK, which no registry serves: the VisualQuality event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class VisualQualityEvent extends Event {
    private final String reason;

    public VisualQualityEvent(JWPlayer player, String reason) {
        super(player);
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
