// Stand-in for the video player SDK, which no registry serves: a marker on the time slider.
package com.jwplayer.pub.api.media.markers;

public class CueMarker {
    private final String begin;
    private final String end;
    private final String text;
    private final String type;

    public CueMarker(String begin, String end, String text, String type) {
        this.begin = begin;
        this.end = end;
        this.text = text;
        this.type = type;
    }

    public String getBegin() {
        return begin;
    }
}
