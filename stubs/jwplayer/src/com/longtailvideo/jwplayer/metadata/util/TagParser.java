// Stand-in for the video player SDK, which no registry serves: parses media-playlist tags through MetadataParser.
package com.longtailvideo.jwplayer.metadata.util;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.InPlaylistTimedMetadataEvent;

import java.util.List;

public class TagParser {
    public void parseTagsAsync(List<String> tags, JWPlayer player, double baseStartTime,
                               MetadataParser.Callback<List<InPlaylistTimedMetadataEvent>> completion) {
        MetadataParser.parseTagsAsync(tags, player, baseStartTime, completion);
    }
}
