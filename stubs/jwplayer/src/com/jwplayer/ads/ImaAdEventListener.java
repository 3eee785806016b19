// Stand-in for the video player SDK, which no registry serves: tracks the IMA ad events for the page player and names an ad's pod position.
package com.jwplayer.ads;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.longtailvideo.jwplayer.ads.AdsEventHandler;

public class ImaAdEventListener extends AdEventTracker {
    public ImaAdEventListener(AdsEventHandler adsEventHandler) {
        super(adsEventHandler);
    }

    public void handleAdError(AdErrorEvent adErrorEvent) {
        sendError(adErrorEvent);
    }

    @Override
    public String describePodInfo(AdPodInfo info) {
        // IMA numbers the preroll pod 0 and the postroll pod -1.
        switch (info.getPodIndex()) {
            case 0:
                return "pre";
            case -1:
                return "post";
            default:
                return "mid";
        }
    }
}
