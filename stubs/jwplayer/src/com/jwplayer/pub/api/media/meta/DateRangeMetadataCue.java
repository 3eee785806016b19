// Stand-in for the video player SDK, which no registry serves: a date-range tag as a metadata cue.
package com.jwplayer.pub.api.media.meta;

import java.util.Date;
import java.util.Map;

public class DateRangeMetadataCue extends MetadataCue {
    private final String rawTag;
    private final Map<String, String> attributes;
    private final String id;
    private final Date startDate;
    private final double duration;

    public DateRangeMetadataCue(String rawTag, double start, double end, Map<String, String> attributes, String id,
                                Date startDate, double duration) {
        super(start, end);
        this.rawTag = rawTag;
        this.attributes = attributes;
        this.id = id;
        this.startDate = startDate;
        this.duration = duration;
    }

    public String getRawTag() {
        return rawTag;
    }

    public String getId() {
        return id;
    }
}
