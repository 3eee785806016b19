/*
 * Immutable holder for nine IMA SDK options, all set once by the constructor. It is parceled as
 * the JSON text of ImaSdkSettingsParser, and CREATOR parses that text back into a new instance.
 * The nullable strings may stay unset, while the booleans and maxRedirects always carry a value.
 */
package com.jwplayer.api.ima.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.jwplayer.api.json.parsers.ImaSdkSettingsParser;

import org.json.JSONException;

public class ImaSdkSettings2 implements Parcelable {
    public static final Creator<ImaSdkSettings2> CREATOR = new Creator() {

        // Returns null after printing the exception when the stored JSON cannot be parsed.
        public static ImaSdkSettings2 fromParcel(Parcel parcel) {
            // A new parser is made for each read, just as writeToParcel makes its own.
            ImaSdkSettingsParser parser = new ImaSdkSettingsParser();
            String readString = parcel.readString();
            try {
                return parser.parseJson(readString);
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
            return new ImaSdkSettings2[i];
        }
    };

    @Nullable
    public final String language;

    @Nullable
    public final String playerType;

    @Nullable
    public final String playerVersion;

    @Nullable
    public final String ppid;

    @Nullable
    public final String sessionId;

    public final boolean autoPlayAdBreaks;
    public final boolean debugMode;

    public final boolean restrictToCustomPlayer;

    /**
     * Copied as given; the constructor does no range check.
     */
    public final int maxRedirects;

    /**
     * The parameter order differs from the field order: sessionId comes first and debugMode last,
     * with maxRedirects third. Positional callers must follow this order, since the string and
     * boolean parameters can be swapped without a compile error.
     */
    public ImaSdkSettings2(@Nullable String mSessionId, @Nullable String mPpid, int mMaxRedirects, @Nullable String mLanguage, boolean mDoesRestrictToCustomPlayer, @Nullable String mPlayerType, @Nullable String mPlayerVersion, boolean mAutoPlayAdBreaks, boolean mDebugMode) {
        this.sessionId = mSessionId;
        this.ppid = mPpid;
        this.maxRedirects = mMaxRedirects;
        this.language = mLanguage;
        this.restrictToCustomPlayer = mDoesRestrictToCustomPlayer;
        this.playerType = mPlayerType;
        this.playerVersion = mPlayerVersion;
        this.autoPlayAdBreaks = mAutoPlayAdBreaks;
        this.debugMode = mDebugMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes a single string; CREATOR's fromParcel reads exactly one string back, so the two
        // must stay in step.
        parcel.writeString(new ImaSdkSettingsParser().toJson(this).toString());
    }
}
