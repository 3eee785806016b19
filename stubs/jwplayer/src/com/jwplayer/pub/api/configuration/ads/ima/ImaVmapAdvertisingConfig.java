// Stand-in for the video player SDK, which no registry serves: an IMA config around one VMAP ad tag.
package com.jwplayer.pub.api.configuration.ads.ima;

import com.jwplayer.api.ima.config.ImaAdvertisingConfig;

public class ImaVmapAdvertisingConfig extends ImaAdvertisingConfig {
    private final String tag;

    ImaVmapAdvertisingConfig(Builder builder) {
        super(builder);
        tag = builder.tag;
    }

    public String getTag() {
        return tag;
    }

    public static class Builder extends ImaAdvertisingConfig.Builder {
        private String tag;

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        @Override
        public ImaVmapAdvertisingConfig build() {
            return new ImaVmapAdvertisingConfig(this);
        }
    }
}
