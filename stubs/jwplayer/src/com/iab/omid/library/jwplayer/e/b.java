// Stand-in for the open measurement part of the video player SDK, which no registry serves: writes the parts of a view state's JSON.
package com.iab.omid.library.jwplayer.e;

import com.iab.omid.library.jwplayer.h.b.a;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class b {
    public static void a(JSONObject parent, JSONObject child) {
        try {
            children(parent).put(child);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void a(JSONObject json, String sessionId) {
        put(json, "adSessionId", sessionId);
    }

    public static void a(JSONObject json, a details) {
        put(json, "isFriendlyObstructionFor", new JSONArray(details.sessionIds));
    }

    public static void b(JSONObject json, String reason) {
        put(json, "notVisibleReason", reason);
    }

    public static void a(JSONObject json) {
        try {
            children(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONArray children(JSONObject json) throws JSONException {
        JSONArray children = json.optJSONArray("childViews");
        if (children == null) {
            children = new JSONArray();
            json.put("childViews", children);
        }
        return children;
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
