// Stand-in for the video player SDK, which no registry serves: told when the host pauses.
package com.jwplayer.lifecycle;

public interface OnPauseHandler {
    void onPause();
}
