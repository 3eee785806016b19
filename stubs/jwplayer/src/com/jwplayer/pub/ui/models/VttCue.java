// Stand-in for the video player SDK, which no registry serves: one WebVTT cue, with times in whole seconds, ordered by start time.
package com.jwplayer.pub.ui.models;

public class VttCue implements Comparable<VttCue> {
    private final String text;
    private final long startTime;
    private final long endTime;

    public VttCue(String text, long startTime, long endTime) {
        this.text = text;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getText() {
        return text;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    @Override
    public int compareTo(VttCue other) {
        return Long.compare(startTime, other.startTime);
    }
}
