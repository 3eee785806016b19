// Stand-in for the video player SDK, which no registry serves: the playback warning event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class WarningEvent extends Event {
    private final String message;
    private final int errorCode;

    public WarningEvent(JWPlayer player, String message) {
        this(player, message, 0);
    }

    public WarningEvent(JWPlayer player, String message, int errorCode) {
        super(player);
        this.message = message;
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
