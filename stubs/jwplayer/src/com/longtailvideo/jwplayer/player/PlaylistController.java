// Stand-in for the video player SDK, which no registry serves: plays an item of the playlist.
package com.longtailvideo.jwplayer.player;

public interface PlaylistController {
    void playItem(int index);
}
