// Stand-in for the video player SDK, which no registry serves: the AdMeta event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.ads.AdPosition;

public class AdMetaEvent extends Event {
    private final String adId;
    private final String clickThroughUrl;
    private final AdPosition adPosition;

    public AdMetaEvent(JWPlayer player, String adId, String clickThroughUrl, AdPosition adPosition) {
        super(player);
        this.adId = adId;
        this.clickThroughUrl = clickThroughUrl;
        this.adPosition = adPosition;
    }

    public String getAdId() {
        return adId;
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }

    public AdPosition getAdPosition() {
        return adPosition;
    }
}
