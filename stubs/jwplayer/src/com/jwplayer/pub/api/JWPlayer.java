// Stand-in for the video player SDK, which no registry serves: the public player interface.
package com.jwplayer.pub.api;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.appcompat.app.ActionBar;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.EventType;

/**
 * Declares only some player calls; the SDK's interface also has others, such as setFullscreen,
 * setMute and getPlaylist.
 */
public interface JWPlayer {
    void setup(PlayerConfig playerConfig);

    void addListener(EventType eventType, EventListener listener);

    void removeListener(EventType eventType, EventListener listener);

    void play();

    void pause();

    void stop();

    void seek(double position);

    void setCurrentCaptions(int index);

    PlayerState getState();

    double getPosition();

    double getDuration();

    double getAdPosition();

    void registerActivityForPip(Activity activity, ActionBar actionBar);

    void enterPictureInPictureMode();

    void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig);

    interface PlayerInitializationListener {
        void onPlayerInitialized(JWPlayer player);
    }
}
