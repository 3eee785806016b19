// Stand-in for the video player SDK, which no registry serves: timed metadata read from media-playlist tags. Two events are equal when type, tag and times match.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

import java.util.Objects;

public abstract class InPlaylistTimedMetadataEvent extends Event {
    public enum MetadataType {
        PROGRAM_DATE_TIME,
        DATE_RANGE
    }

    private final MetadataType metadataType;
    private final String rawTag;
    private final double start;
    private final double end;

    public InPlaylistTimedMetadataEvent(JWPlayer player, MetadataType metadataType, String rawTag, double start, double end) {
        super(player);
        this.metadataType = metadataType;
        this.rawTag = rawTag;
        this.start = start;
        this.end = end;
    }

    public MetadataType getMetadataType() {
        return metadataType;
    }

    public String getRawTag() {
        return rawTag;
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InPlaylistTimedMetadataEvent)) {
            return false;
        }
        InPlaylistTimedMetadataEvent other = (InPlaylistTimedMetadataEvent) o;
        return metadataType == other.metadataType && Objects.equals(rawTag, other.rawTag)
                && start == other.start && end == other.end;
    }

    @Override
    public int hashCode() {
        return Objects.hash(metadataType, rawTag, start, end);
    }
}
