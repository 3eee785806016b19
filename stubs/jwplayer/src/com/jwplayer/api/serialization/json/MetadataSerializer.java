// Stand-in for the video player SDK, which no registry serves: writes media metadata as JSON for the page player; unknown values are left out.
package com.jwplayer.api.serialization.json;

import com.jwplayer.pub.api.media.meta.Metadata;

import org.json.JSONException;
import org.json.JSONObject;

public class MetadataSerializer {
    public JSONObject toJson(Metadata m) {
        JSONObject o = new JSONObject();
        try {
            putKnown(o, "videoBitrate", m.videoBitrate);
            if (m.frameRate >= 0) {
                o.put("frameRate", m.frameRate);
            }
            putKnown(o, "height", m.height);
            putKnown(o, "width", m.width);
            o.putOpt("videoId", m.videoId);
            o.putOpt("videoMimeType", m.videoMimeType);
            putKnown(o, "audioChannels", m.audioChannels);
            putKnown(o, "audioSamplingRate", m.audioSamplingRate);
            putKnown(o, "audioBitrate", m.audioBitrate);
            o.putOpt("language", m.language);
            o.putOpt("audioMimeType", m.audioMimeType);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    private static void putKnown(JSONObject o, String key, int value) throws JSONException {
        if (value >= 0) {
            o.put(key, value);
        }
    }
}
