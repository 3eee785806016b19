// Stand-in for the video player SDK, which no registry serves: the related feed's analytics. No analytics service is reached from the stand-in, so nothing sends.
package com.longtailvideo.jwplayer.related;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeedAnalytics {
    public EventSender eventSender = (name, payload) -> {
    };

    public static JSONObject createEventPayload(JSONObject payload, String feedInstanceId) {
        try {
            return new JSONObject(payload.toString()).put("feedInstanceId", feedInstanceId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface EventSender {
        void send(String eventName, JSONObject payload);
    }
}
