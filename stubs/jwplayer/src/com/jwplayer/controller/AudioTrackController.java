// Stand-in for the video player SDK, which no registry serves: switches the current audio track.
package com.jwplayer.controller;

public interface AudioTrackController {
    void setCurrentAudioTrack(int index);
}
