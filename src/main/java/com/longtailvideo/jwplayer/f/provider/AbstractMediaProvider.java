package com.longtailvideo.jwplayer.f.provider;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.jwplayer.api.serialization.json.PlaylistItemParser;
import com.jwplayer.provider.UrlResolver;
import com.longtailvideo.jwplayer.core.EventTracker;
import com.longtailvideo.jwplayer.utils.media.MediaTypeUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base provider. It keeps the resolved source, converts millisecond timings to seconds for
 * JavaScript, and leaves the remaining commands as no-ops.
 */
public abstract class AbstractMediaProvider implements MediaProvider {

    public int sourceType;
    public EventTracker eventTracker;
    @Nullable
    public String sourceUrl;
    public final UrlResolver protocolRelativeUrlUtil;
    @Nullable
    public String providerId;

    public AbstractMediaProvider(
            EventTracker eventTracker,
            UrlResolver protocolRelativeUrlUtil) {
        this.eventTracker = eventTracker;
        this.protocolRelativeUrlUtil = protocolRelativeUrlUtil;
    }


    /**
     * Stores the resolved source url and the type of the source
     *
     * @param url           - Media Item source url
     * @param type          - Media Item type
     * @param mediaItemJson - JSON string representing the current Media Item in the playlist
     * @param startPos      - Start position
     * @param isPreload     - Are we preloading the Media Source or actually playing the Media Item
     * @param playbackRate  - Playback rate
     */
    @CallSuper
    @Override
    public void setSource(String url, String type, String mediaItemJson, float startPos, boolean isPreload, float playbackRate) {
        // Subclasses must call this, since it is the only place sourceUrl and sourceType are set
        // from the item. The other arguments are ignored here.
        this.sourceUrl = protocolRelativeUrlUtil.resolve(url);
        this.sourceType = MediaTypeUtil.getSourceType(type);
    }

    @Override
    public void setPlaybackRate(float playbackRate) {

    }

    @Override
    public void play() {

    }


    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void seek(float seconds) {

    }

    @Override
    public float getPositionJS() {
        // Milliseconds become seconds as a float; for example, 1500 ms gives 1.5.
        return getPositionMs() / 1000f;
    }

    @Override
    public float getCurrentPositionJS() {
        return getCurrentPositionMs() / 1000f;
    }

    @Override
    public float getDurationJS() {
        return getDurationMs() / 1000f;
    }

    public abstract long getPositionMs();

    public abstract long getCurrentPositionMs();

    public abstract long getDurationMs();

    @Override
    public void mute(boolean muted) {

    }

    @Override
    public boolean isAudioFile() {
        return false;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public final int getTickInterval() {
        // This is fixed and final, so subclasses cannot change the interval.
        return 100;
    }

    /**
     * Checks whether the playlist item parses to a known type
     *
     * @param mediaItemJson - JSON string representing the current Media Item in the playlist
     * @return - Does the provider support the playlist item
     */
    @Override
    public boolean supports(String mediaItemJson) {
        try {
            PlaylistItemParser parser = new PlaylistItemParser();
            // An item is supported only when it parses and has a type. Malformed JSON returns
            // false.
            return parser.parseJson(mediaItemJson).getType() != null;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void setSourceUrl(String sourceUrl) {
        // Stores the URL as given, without the resolution that setSource applies.
        this.sourceUrl = sourceUrl;
    }

    @Nullable
    public final String getSourceUrl() {
        return sourceUrl;
    }

    public final int getSourceType() {
        return sourceType;
    }

    @Override
    public String getAudioTracks() {
        // An empty JSON array means no tracks.
        return "[]";
    }

    @Override
    public int getCurrentAudioTrack() {
        return 0;
    }

    @Override
    public String getQualityLevels() {
        return "[]";
    }

    /**
     * Returns providerId if set using {@link #setProviderId(String)}
     *
     * @return The ID or null
     */
    @Override
    @Nullable
    public String getProviderId() {
        return providerId;
    }

    /**
     * Set a custom ID for this provider to distinguish it from other providers
     *
     * @param providerId The ID
     */
    @Override
    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    /**
     * Builds a JSON string with the buffer percentage, position, current time and duration.
     *
     * @return A string of JSON.
     */
    @Override
    public String getWebTickData() {
        JSONObject expectedTickDataObj = new JSONObject();
        try {
            // JSONObject.put rejects NaN and infinite numbers. If one put fails, the fields
            // already written are still returned.
            expectedTickDataObj.put("bufferPercent", getBufferPercentage());
            expectedTickDataObj.put("position", getPositionJS());
            expectedTickDataObj.put("currentTime", getCurrentPositionJS());
            expectedTickDataObj.put("duration", getDurationJS());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return expectedTickDataObj.toString();
    }
}
