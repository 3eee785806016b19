/*
 * Base class for IMA ad configs. The constructor copies the IMA SDK settings from the builder, and
 * the builder's constructor presets the IMA ad client so every subclass builder starts with it.
 */
package com.jwplayer.api.ima.config;

import androidx.annotation.NonNull;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdClient;

public abstract class ImaAdvertisingConfig extends AdvertisingConfig {

    public final ImaSdkSettings2 imaSettings;

    public ImaAdvertisingConfig(Builder builder) {
        super(builder);
        // Null when setImaSettings was never called on the builder.
        imaSettings = Builder.getImaSettings(builder);
    }

    public static abstract class Builder extends AdvertisingConfig.Builder {
        public ImaSdkSettings2 imaSettings;

        public static ImaSdkSettings2 getImaSettings(Builder builder) {
            return builder.imaSettings;
        }

        public Builder() {
            super.adClient(AdClient.IMA);
        }

        /**
         * Returns the same builder so calls can be chained.
         */
        public Builder setImaSettings(@NonNull ImaSdkSettings2 imaSettings) {
            this.imaSettings = imaSettings;
            return this;
        }
    }
}
