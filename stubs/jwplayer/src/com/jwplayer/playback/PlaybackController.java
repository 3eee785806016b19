// Stand-in for the video player SDK, which no registry serves: the playback commands that the controls send.
package com.jwplayer.playback;

public interface PlaybackController {
    void setPlaybackRate(float rate);

    void seek(double position);

    void onMenuOpened();

    void onMenuClosed();
}
