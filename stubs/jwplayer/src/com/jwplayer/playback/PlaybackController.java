// Stand-in for the video player SDK, which no registry serves: the playback commands that the controls send.
package com.jwplayer.playback;

import com.jwplayer.pub.api.PlayReason;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

public interface PlaybackController {
    void play();

    void play(PlayReason reason);

    void pause();

    void seek(double position);

    void setPlaybackRate(float rate);

    void playRelatedItem(PlaylistItem item, int index, int autoplayTimer);

    void onMenuOpened();

    void onMenuClosed();
}
