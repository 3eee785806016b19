// Stand-in for the video player SDK, which no registry serves: reads a playlist item from the JSON the page player sends.
package com.jwplayer.api.serialization.json;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaylistItemParser {
    public PlaylistItem parseJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        return new PlaylistItem.Builder()
                .file(o.optString("file", null))
                .type(o.optString("type", null))
                .mediaId(o.optString("mediaid", null))
                .image(o.optString("image", null))
                .build();
    }
}
