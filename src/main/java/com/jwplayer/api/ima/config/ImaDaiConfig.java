/*
 * IMA Dynamic Ad Insertion config. It extends AdvertisingConfig directly, so it keeps its own
 * imaSettings field instead of inheriting one, and its builder presets the IMA_DAI client. Like
 * the other IMA configs, it is parceled as the advertising parser's JSON string and parsed back
 * with a cast. Both settings are set by assigning the builder's public fields directly, and either
 * one may stay null.
 */
package com.jwplayer.api.ima.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.jwplayer.api.json.parsers.AdvertisingConfigParser;
import com.jwplayer.api.json.parsers.factory.ParserFactory;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;

import org.json.JSONException;

public final class ImaDaiConfig extends AdvertisingConfig implements Parcelable {

    public static final Creator<ImaDaiConfig> CREATOR = new Creator() {
        // Returns null after printing the exception when the JSON is malformed; a config of
        // another type makes the cast throw.
        public static ImaDaiConfig fromParcel(Parcel parcel) {
            AdvertisingConfigParser parser = ParserFactory.getAdvertisingConfigParser();
            String readString = parcel.readString();
            try {
                return (ImaDaiConfig) parser.parseJson(readString);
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
            return new ImaDaiConfig[i];
        }
    };

    @Nullable
    public final ImaDaiSettings imaDaiSettings;

    @Nullable
    public final ImaSdkSettings2 imaSettings;

    public ImaDaiConfig(Builder builder) {
        super(builder);
        this.imaDaiSettings = Builder.getImaDaiSettings(builder);
        // Null unless the builder field was assigned before build().
        this.imaSettings = Builder.getImaSettings(builder);
    }

    /**
     * The byte argument is ignored.
     */
    public ImaDaiConfig(Builder builder, byte b) {
        this(builder);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The whole config is written as one JSON string, so any field the parser does not write
        // is lost when the config is rebuilt from the parcel.
        parcel.writeString(ParserFactory.getAdvertisingConfigParser().toJson(this).toString());
    }

    public static final class Builder extends AdvertisingConfig.Builder {
        public ImaDaiSettings imaDaiSettings;
        public ImaSdkSettings2 imaSettings;

        public static ImaDaiSettings getImaDaiSettings(Builder builder) {
            return builder.imaDaiSettings;
        }

        public static ImaSdkSettings2 getImaSettings(Builder builder) {
            return builder.imaSettings;
        }

        public Builder() {
            // Selects DAI rather than plain IMA, which sets this config apart from the
            // ImaAdvertisingConfig subclasses.
            super.adClient(AdClient.IMA_DAI);
        }

        @Override
        public final AdvertisingConfig build() {
            // Returns the base type, so callers cast to reach the DAI fields.
            return new ImaDaiConfig(this);
        }
    }
}
