// Stand-in for the video player SDK, which no registry serves: the AdImpression event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdImpressionEvent extends Event {
    private final String adId;

    public AdImpressionEvent(JWPlayer player, String adId) {
        super(player);
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }
}
