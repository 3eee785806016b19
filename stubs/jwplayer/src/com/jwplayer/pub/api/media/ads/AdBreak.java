// Stand-in for the video player SDK, which no registry serves: one scheduled ad break: its tags and its offset.
package com.jwplayer.pub.api.media.ads;

import java.util.List;

public class AdBreak {
    private final List<String> tags;
    private final String offset;

    public AdBreak(List<String> tags, String offset) {
        this.tags = tags;
        this.offset = offset;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getOffset() {
        return offset;
    }
}
