// Stand-in for the video player SDK, which no registry serves: an EXT-X-DATERANGE tag as a timed metadata event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

import java.util.Date;
import java.util.Map;

public class DateRangeEvent extends InPlaylistTimedMetadataEvent {
    private final Map<String, String> attributes;
    private final String id;
    private final Date startDate;
    private final double duration;

    public DateRangeEvent(JWPlayer player, Map<String, String> attributes, String rawTag, double start, double end,
                          String id, Date startDate, double duration) {
        super(player, MetadataType.DATE_RANGE, rawTag, start, end);
        this.attributes = attributes;
        this.id = id;
        this.startDate = startDate;
        this.duration = duration;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    public Date getStartDate() {
        return startDate;
    }

    public double getDuration() {
        return duration;
    }
}
