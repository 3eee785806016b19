// Stand-in for the video player SDK, which no registry serves: the related-videos settings: what happens when the playlist completes and the autoplay countdown.
package com.jwplayer.pub.api.configuration;

public class RelatedConfig {
    private final String onComplete;
    private final Integer autoPlayTimer;

    public RelatedConfig(String onComplete, Integer autoPlayTimer) {
        this.onComplete = onComplete;
        this.autoPlayTimer = autoPlayTimer;
    }

    public String getOnComplete() {
        return onComplete;
    }

    public Integer getAutoPlayTimer() {
        return autoPlayTimer;
    }
}
