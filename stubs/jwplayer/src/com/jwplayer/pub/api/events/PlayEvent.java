// Stand-in for the video player SDK, which no registry serves: the Play event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayReason;

public class PlayEvent extends Event {
    private final PlayReason playReason;

    public PlayEvent(JWPlayer player, PlayReason playReason) {
        super(player);
        this.playReason = playReason;
    }

    public PlayReason getPlayReason() {
        return playReason;
    }
}
