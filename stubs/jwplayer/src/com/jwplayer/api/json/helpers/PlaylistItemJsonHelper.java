// Stand-in for the video player SDK, which no registry serves: writes playlist items as JSON.
package com.jwplayer.api.json.helpers;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Writes only five fields; the SDK's helper also writes fields such as sources and tracks.
 */
public class PlaylistItemJsonHelper {
    public JSONObject toJson(PlaylistItem item) throws JSONException {
        return new JSONObject()
                .putOpt("file", item.getFile())
                .putOpt("mediaid", item.getMediaId())
                .putOpt("title", item.getTitle())
                .putOpt("description", item.getDescription())
                .putOpt("image", item.getImage());
    }

    public JSONArray toJsonArray(List<PlaylistItem> items) throws JSONException {
        JSONArray array = new JSONArray();
        if (items != null) {
            for (PlaylistItem item : items) {
                array.put(toJson(item));
            }
        }
        return array;
    }
}
