// Stand-in for the video player SDK, which no registry serves: the base of the metadata cues, placed on the timeline in seconds.
package com.jwplayer.pub.api.media.meta;

public abstract class MetadataCue {
    private final double start;
    private final double end;

    public MetadataCue(double start, double end) {
        this.start = start;
        this.end = end;
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }
}
