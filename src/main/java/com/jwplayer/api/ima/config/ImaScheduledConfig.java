/*
 * IMA config that carries an ad break schedule, exposed through AdvertisingWithSchedule. The
 * builder's public adBreaks field is copied into the config, and getSchedule hands back that same
 * list. It is parceled as the advertising parser's JSON string, and CREATOR parses it back and
 * casts the result.
 */
package com.jwplayer.api.ima.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.jwplayer.api.json.parsers.AdvertisingConfigParser;
import com.jwplayer.api.json.parsers.factory.ParserFactory;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingWithSchedule;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.AdClient;

import java.util.List;

import org.json.JSONException;

public final class ImaScheduledConfig extends ImaAdvertisingConfig implements Parcelable, AdvertisingWithSchedule {
    public static final Creator<ImaScheduledConfig> CREATOR = new Creator() {
        // Returns null after printing the exception when parsing fails; the cast throws if the
        // JSON describes another config type.
        public static ImaScheduledConfig fromParcel(Parcel parcel) {
            AdvertisingConfigParser parser = ParserFactory.getAdvertisingConfigParser();
            String readString = parcel.readString();
            try {
                return (ImaScheduledConfig) parser.parseJson(readString);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new ImaScheduledConfig[i];
        }
    };
    @NonNull
    public final List<AdBreak> adBreaks;

    public ImaScheduledConfig(Builder builder) {
        super(builder);
        // The list reference is shared with the builder rather than copied, so later changes to
        // the builder's list show up here.
        adBreaks = Builder.getAdBreaks(builder);
    }

    public ImaScheduledConfig(Builder builder, byte b) {
        // The byte argument is ignored.
        this(builder);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ParserFactory.getAdvertisingConfigParser().toJson(this).toString());
    }

    @Override
    @NonNull
    public final List<AdBreak> getSchedule() {
        // Returns the stored list itself, so callers that modify it modify the config.
        return adBreaks;
    }

    public static final class Builder extends ImaAdvertisingConfig.Builder {
        @NonNull
        public List<AdBreak> adBreaks;

        /**
         * Declared with the raw List type, so the assignment in the constructor is unchecked;
         * elements that are not AdBreak would only fail when read.
         */
        public static List getAdBreaks(Builder builder) {
            return builder.adBreaks;
        }

        public Builder() {
            // Sets IMA again, the same client the parent builder already chose.
            super.adClient(AdClient.IMA);
        }

        /**
         * Returns this concrete builder type so the chain keeps access to this builder's members.
         */
        public final Builder withImaSettings(@NonNull ImaSdkSettings2 imaSdkSettings2) {
            super.setImaSettings(imaSdkSettings2);
            return this;
        }

        @Override
        public final ImaAdvertisingConfig.Builder setImaSettings(@NonNull ImaSdkSettings2 imaSdkSettings2) {
            super.setImaSettings(imaSdkSettings2);
            return this;
        }

        @Override
        public final AdvertisingConfig build() {
            // Returns the base type; cast to ImaScheduledConfig to reach adBreaks.
            return new ImaScheduledConfig(this);
        }
    }
}
