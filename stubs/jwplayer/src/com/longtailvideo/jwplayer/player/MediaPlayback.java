// Stand-in for the video player SDK, which no registry serves: one playback of a media URL on the media player.
package com.longtailvideo.jwplayer.player;

import com.longtailvideo.jwplayer.listeners.PlayerEventListener;

public interface MediaPlayback extends VideoPlayer {
    long getDuration();

    long getCurrentPosition();

    void setPlayWhenReady(boolean playWhenReady);

    float getVolume();

    void setVolume(float volume);

    PlayerEvents getPlayerEvents();

    interface PlayerEvents {
        void addListener(PlayerEventListener listener);
    }
}
