// Stand-in for the video player SDK, which no registry serves: reads and writes IMA SDK settings as JSON.
package com.jwplayer.api.json.parsers;

import com.jwplayer.api.ima.config.ImaSdkSettings2;

import org.json.JSONException;
import org.json.JSONObject;

public class ImaSdkSettingsParser {
    public ImaSdkSettings2 parseJson(String json) throws JSONException {
        return parseJson(new JSONObject(json));
    }

    public ImaSdkSettings2 parseJson(JSONObject o) {
        return new ImaSdkSettings2(o.optString("sessionId", null), o.optString("ppid", null), o.optInt("maxRedirects", 4),
                o.optString("language", null), o.optBoolean("restrictToCustomPlayer"), o.optString("playerType", null),
                o.optString("playerVersion", null), o.optBoolean("autoPlayAdBreaks", true), o.optBoolean("debugMode"));
    }

    public JSONObject toJson(ImaSdkSettings2 settings) {
        JSONObject o = new JSONObject();
        try {
            o.putOpt("sessionId", settings.sessionId);
            o.putOpt("ppid", settings.ppid);
            o.put("maxRedirects", settings.maxRedirects);
            o.putOpt("language", settings.language);
            o.put("restrictToCustomPlayer", settings.restrictToCustomPlayer);
            o.putOpt("playerType", settings.playerType);
            o.putOpt("playerVersion", settings.playerVersion);
            o.put("autoPlayAdBreaks", settings.autoPlayAdBreaks);
            o.put("debugMode", settings.debugMode);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }
}
