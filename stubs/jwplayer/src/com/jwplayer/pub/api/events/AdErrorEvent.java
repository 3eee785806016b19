// Stand-in for the video player SDK, which no registry serves: the AdError event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdErrorEvent extends Event {
    private final String message;
    private final int adErrorCode;

    public AdErrorEvent(JWPlayer player, String message, int adErrorCode) {
        super(player);
        this.message = message;
        this.adErrorCode = adErrorCode;
    }

    public String getMessage() {
        return message;
    }

    public int getAdErrorCode() {
        return adErrorCode;
    }
}
