// Stand-in for the video player SDK, which no registry serves: switches the current captions track.
package com.jwplayer.controller;

public interface CaptionController {
    void setCurrentCaptions(int index);
}
