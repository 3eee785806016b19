// Stand-in for the video player SDK, which no registry serves: the base of the advertising configs, naming the ad client.
package com.jwplayer.pub.api.configuration.ads;

import com.jwplayer.pub.api.media.ads.AdClient;

public abstract class AdvertisingConfig {
    private final AdClient adClient;

    public AdvertisingConfig(Builder builder) {
        adClient = builder.adClient;
    }

    public AdClient getAdClient() {
        return adClient;
    }

    public abstract static class Builder {
        private AdClient adClient;

        public Builder adClient(AdClient adClient) {
            this.adClient = adClient;
            return this;
        }

        public abstract AdvertisingConfig build();
    }
}
