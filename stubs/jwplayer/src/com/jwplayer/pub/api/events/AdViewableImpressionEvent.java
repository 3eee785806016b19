// Stand-in for the video player SDK, which no registry serves: the AdViewableImpression event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdViewableImpressionEvent extends Event {
    public AdViewableImpressionEvent(JWPlayer player) {
        super(player);
    }
}
