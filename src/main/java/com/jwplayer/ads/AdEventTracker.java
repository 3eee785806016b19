package com.jwplayer.ads;

import androidx.annotation.Nullable;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.PlayReason;
import com.longtailvideo.jwplayer.ads.AdsEventHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds JSON ad event payloads, adding data such as position and duration, and forwards them
 * to the {@link AdsEventHandler}.
 */
public abstract class AdEventTracker {

    /**
     * The parent handler.
     */
    public final AdsEventHandler adsEventHandler;
    /**
     * The {@link VideoProgressUpdate} associated with the current video.
     */
    public VideoProgressUpdate progressUpdate;
    /**
     * The video clientId.
     */
    public String clientId;
    /**
     * The video tag.
     */
    public String contentTag;

    /**
     * Helper to track ads events and errors via JS
     *
     * @param adsEventHandler The handler to send events to as they occur
     */
    public AdEventTracker(final AdsEventHandler adsEventHandler) {
        this.adsEventHandler = adsEventHandler;
    }

    /**
     * Sends the data of an ad to JS.
     *
     * @param ad The IMA ad
     */
    public void sendAd(final Ad ad) {
        // No extra properties, so only the shared fields and the ad fields are sent.
        adsEventHandler.onAd(buildEventJson(ad, null));
    }

    /**
     * Sends the companion slot sizes to JS.
     *
     * @param companions The companion ad slots
     */
    public final void sendCompanionSlots(final List<CompanionAdSlot> companions) {
        final JSONObject companionsJson = new JSONObject();
        final JSONArray companionsArray = new JSONArray();

        JSONObject companionOptions;
        // If putting a size fails, the partly filled object is still appended, so the array keeps
        // one entry per slot.
        for (CompanionAdSlot companion: companions) {
            companionOptions = new JSONObject();
            try {
                companionOptions.put("height", companion.getHeight());
                companionOptions.put("width", companion.getWidth());
            } catch (final JSONException e) {
                e.printStackTrace();
            }
            companionsArray.put(companionOptions);
        }

        try {
            companionsJson.put("tag", contentTag);
            companionsJson.put("companions", companionsArray);
        } catch (final JSONException e) {
            e.printStackTrace();
        }

        adsEventHandler.onCompanions(companionsJson.toString());
    }

    /**
     * Sends a 'playEvent' to JS.
     *
     * @param ad    The IMA ad
     * @param reason The reason we are playing
     */
    public final void sendPlay(final Ad ad, final PlayReason reason) {
        // The old and new states are fixed values, not read from the player.
        Map<String, String> properties = new HashMap<>();
        properties.put("oldstate", "IDLE");
        properties.put("newstate", "PLAYING");
        // The reason is sent as the enum constant's name in lower case.
        properties.put("playReason", reason.name().toLowerCase());
        adsEventHandler.onPlay(buildEventJson(ad, properties));
    }

    /**
     * Sends a 'pauseEvent' to JS.
     *
     * @param ad    The IMA ad
     * @param reason The reason we are pausing
     */
    public final void sendPause(final Ad ad, final PauseReason reason) {
        Map<String, String> properties = new HashMap<>();
        properties.put("oldstate", "PLAYING");
        properties.put("newstate", "PAUSED");
        properties.put("pauseReason", reason.name().toLowerCase());
        adsEventHandler.onPause(buildEventJson(ad, properties));
    }

    /**
     * Sends a 'progressEvent' to JS.
     *
     * @param position The current position of ad
     * @param duration The duration of ad
     */
    public final void sendProgress(final double position, final double duration) {
        Map<String, String> eventProperties = new HashMap<>();
        eventProperties.put("position", Double.toString(position));
        eventProperties.put("duration", Double.toString(duration));
        // The position and duration given here replace the progressUpdate values that
        // buildEventJson puts first. Because they are strings, they reach JS as JSON strings.
        adsEventHandler.onProgress(buildEventJson((Ad) null, eventProperties));
    }

    /**
     * Sends a 'errorEvent' to JS.
     *
     * @param adErrorEvent The IMA adErrorEvent containing the error code
     */
    public void sendError(final AdErrorEvent adErrorEvent) {
        int code;
        // Some IMA error codes are folded into player codes. Any other code passes through as
        // IMA's own numeric code.
        switch (adErrorEvent.getError().getErrorCode()) {
            case ADS_REQUEST_NETWORK_ERROR:
            case FAILED_TO_REQUEST_ADS:
                code = 301;
                break;
            case UNKNOWN_AD_RESPONSE:
                code = 101;
                break;
            case INTERNAL_ERROR:
            case UNKNOWN_ERROR:
            case INVALID_ARGUMENTS:
            case PLAYLIST_NO_CONTENT_TRACKING:
                code = 900;
                break;
            default:
                code = adErrorEvent.getError().getErrorCodeNumber();
                break;
        }

        // JS error code is 20XXX
        final String jsErrorCode = String.valueOf(20000 + code);

        // Create error message
        final String message = "Ad Error: " + adErrorEvent.getError().getMessage();
        // "code" carries the plain value and "adErrorCode" the 20000-based one, e.g. 301 and
        // "20301".
        final String errorCode = String.valueOf(code);

        Map<String, String> eventProperties = new HashMap<>();
        eventProperties.put("id", "-1");
        eventProperties.put("message", message);
        eventProperties.put("code", errorCode);
        eventProperties.put("adErrorCode", jsErrorCode);
        adsEventHandler.onError(buildEventJson((Ad) null, eventProperties));
    }

    /**
     * Supplies the "adposition" text for the ad's pod.
     */
    public abstract String describePodInfo(final AdPodInfo info);

    /**
     * Combines the data specific to an (optional) ad with the progress data
     *
     * @param ad The IMA ad
     * @param eventProperties The event properties
     *
     * @return A JSON event 'object' with the properties of the ad
     */
    public String buildEventJson(@Nullable final Ad ad,
                                 @Nullable final Map<String, String> eventProperties) {
        final JSONObject json = new JSONObject();
        // Any exception, including one thrown by an ad getter, is logged. The fields put before it
        // are still returned.
        try {
            json.put("client", clientId);
            json.put("tag", contentTag);
            // -1 marks position and duration as unknown when no progress update has been set.
            json.put("position", progressUpdate != null ? progressUpdate.getCurrentTime() : -1);
            json.put("duration", progressUpdate != null ? progressUpdate.getDuration() : -1);

            // If a valid ad was passed, add additional data
            if (ad != null) {
                final String adPosition = describePodInfo(ad.getAdPodInfo());
                // Only the MIME type's main part is kept, e.g. "video/mp4" becomes "video".
                final String contentType = ad.getContentType().replaceAll("/.*", "");
                final String linear = ad.isLinear() ? "linear" : "non-linear";
                json.put("creativetype", contentType);
                json.put("linear", linear);
                json.put("adtitle", ad.getTitle());
                json.put("adId", ad.getAdId());
                json.put("adposition", adPosition);
                json.put("sequence", ad.getAdPodInfo().getAdPosition());
                json.put("podCount", ad.getAdPodInfo().getTotalAds());
                json.put("universalAdIdRegistry", ad.getUniversalAdIdRegistry());
                json.put("universalAdIdValue", ad.getUniversalAdIdValue());
                json.put("adsystem", "Acme Video");
            }

            // Extras are applied last, so a key they share with the fields above overwrites that
            // field.
            if (eventProperties != null) {
                // Additional values can be added into this event object
                putExtras(json, eventProperties);
            }

        } catch (final Exception e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    /**
     * Adds the extra values onto the event object.
     *
     * @param eventObject The event object to add the properties onto
     * @param eventProperties The properties to apply to the event
     *
     * @throws JSONException If there was an issue inserting the values into the event
     */
    public static void putExtras(final JSONObject eventObject,
                                 final Map<String, String> eventProperties) throws JSONException {
        for (Map.Entry<String, String> entry : eventProperties.entrySet()) {
            eventObject.put(entry.getKey(), entry.getValue());
        }
    }

}
