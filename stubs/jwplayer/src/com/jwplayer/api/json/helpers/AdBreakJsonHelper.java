// Stand-in for the video player SDK, which no registry serves: reads and writes ad breaks as JSON: a tag or list of tags and an offset.
package com.jwplayer.api.json.helpers;

import com.jwplayer.pub.api.media.ads.AdBreak;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdBreakJsonHelper {
    public List<AdBreak> listFromJson(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        List<AdBreak> adBreaks = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            JSONArray tagsJson = o.optJSONArray("tag");
            String[] tags;
            if (tagsJson == null) {
                tags = new String[]{o.getString("tag")};
            } else {
                tags = new String[tagsJson.length()];
                for (int t = 0; t < tags.length; t++) {
                    tags[t] = tagsJson.getString(t);
                }
            }
            // Only tag and offset are kept; other fields, such as the ad type, which the SDK's
            // helper also reads, are dropped here.
            adBreaks.add(new AdBreak.Builder().tag(tags).offset(o.optString("offset", null)).build());
        }
        return adBreaks;
    }

    public JSONArray toJsonArray(List<AdBreak> adBreaks) throws JSONException {
        JSONArray array = new JSONArray();
        for (AdBreak adBreak : adBreaks) {
            array.put(new JSONObject().put("tag", new JSONArray(adBreak.getTags())).putOpt("offset", adBreak.getOffset()));
        }
        return array;
    }
}
