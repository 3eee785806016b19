// Stand-in for the video player SDK, which no registry serves: one audio track of the current item.
package com.jwplayer.pub.api.media.audio;

public class AudioTrack {
    private final String name;

    public AudioTrack(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
