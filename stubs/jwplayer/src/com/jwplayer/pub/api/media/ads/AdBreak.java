// Stand-in for the video player SDK, which no registry serves: one scheduled ad break: its tags and its offset.
package com.jwplayer.pub.api.media.ads;

import java.util.Arrays;
import java.util.List;

public class AdBreak {
    private final List<String> tags;
    private final String offset;

    AdBreak(Builder builder) {
        tags = builder.tags;
        offset = builder.offset;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getOffset() {
        return offset;
    }

    public static class Builder {
        private List<String> tags;
        private String offset;

        public Builder tag(String[] tags) {
            this.tags = Arrays.asList(tags);
            return this;
        }

        public Builder offset(String offset) {
            this.offset = offset;
            return this;
        }

        public AdBreak build() {
            return new AdBreak(this);
        }
    }
}
