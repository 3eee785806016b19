/*
 * Ad tag based IMA config that travels through a Parcel as JSON text. writeToParcel writes the
 * advertising parser's JSON string, and CREATOR parses that string back and casts the result. The
 * builder collects the settings and build() makes the config.
 */
package com.jwplayer.api.ima.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.jwplayer.api.json.parsers.AdvertisingConfigParser;
import com.jwplayer.api.json.parsers.factory.ParserFactory;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdClient;

import org.json.JSONException;

public final class ImaBasicConfig extends ImaAdvertisingConfig implements Parcelable {
    public static final Parcelable.Creator<ImaBasicConfig> CREATOR = new Parcelable.Creator() {

        // Returns null when the JSON cannot be parsed, after printing the exception. If the parsed
        // config is of another type, the cast throws ClassCastException.
        public static ImaBasicConfig fromParcel(Parcel parcel) {
            AdvertisingConfigParser parser = ParserFactory.getAdvertisingConfigParser();
            String readString = parcel.readString();
            try {
                return (ImaBasicConfig) parser.parseJson(readString);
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
            return new ImaBasicConfig[i];
        }
    };
    @NonNull
    public final String adTagUrl;

    public ImaBasicConfig(Builder builder) {
        super(builder);
        // Copied from the builder's public field as it stands when the config is built.
        this.adTagUrl = Builder.getAdTagUrl(builder);
    }

    /**
     * The byte argument is ignored; this behaves like the one-argument constructor.
     */
    public ImaBasicConfig(Builder builder, byte b) {
        this(builder);
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ParserFactory.getAdvertisingConfigParser().toJson(this).toString());
    }

    public static final class Builder extends ImaAdvertisingConfig.Builder {
        @NonNull
        public String adTagUrl;

        public static String getAdTagUrl(Builder builder) {
            return builder.adTagUrl;
        }

        public Builder() {
            // Sets the same IMA client the parent builder already set.
            super.adClient(AdClient.IMA);
        }

        /**
         * Returns this concrete builder type, so a chain can continue with this builder's own
         * members; setImaSettings returns only the parent type.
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
            // The declared return type is AdvertisingConfig, so a caller that needs adTagUrl must
            // cast.
            return new ImaBasicConfig(this);
        }
    }
}
