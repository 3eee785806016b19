// Stand-in for the video player SDK, which no registry serves: the player behind JWPlayerView. Listeners go to its dispatchers; setup runs the
// licence check, which refuses, so the player reports a setup error and never loads the playlist.
package com.jwplayer.api;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.res.Configuration;

import androidx.appcompat.app.ActionBar;

import com.jwplayer.core.events.general.SetupEvent;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.license.LicenseUtil;
import com.longtailvideo.jwplayer.core.PlayerModel;
import com.longtailvideo.jwplayer.core.events.parsers.bundles.DispatcherBundle;
import com.longtailvideo.jwplayer.events.types.SetupEventType;
import com.longtailvideo.jwplayer.utils.license.LicenseChecker;

public final class PlayerImpl implements JWPlayer {
    public final DispatcherBundle events = new DispatcherBundle();
    public final PlayerModel playerModel = new PlayerModel();
    private final LicenseChecker licenseChecker = new LicenseChecker();
    private PlayerState state = PlayerState.IDLE;
    private Activity pipActivity;

    @Override
    @SuppressWarnings("unchecked")
    public void addListener(EventType eventType, EventListener listener) {
        events.dispatcherFor(eventType.descriptor).addListener((Enum) eventType.descriptor, listener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void removeListener(EventType eventType, EventListener listener) {
        events.dispatcherFor(eventType.descriptor).removeListener((Enum) eventType.descriptor, listener);
    }

    @Override
    public void setup(PlayerConfig playerConfig) {
        playerModel.playerConfig = playerConfig;
        events.general.dispatch(SetupEventType.SETUP, new SetupEvent(this));
        // When the check passes, nothing more follows here: the state stays IDLE and no playlist
        // loads, while the SDK's player goes on to load the configured playlist.
        if (!licenseChecker.isLicenseValid(LicenseUtil.getLicenseKey())) {
            state = PlayerState.ERROR;
            events.general.dispatch(SetupEventType.SETUP_ERROR, new SetupErrorEvent(this,
                    LicenseChecker.INVALID_LICENSE_MESSAGE, LicenseChecker.INVALID_LICENSE_CODE));
        }
    }

    // Playback acts on the loaded playlist. A refused setup loads none, so these have nothing to act on.
    @Override
    public void play() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void seek(double position) {
    }

    @Override
    public void setCurrentCaptions(int index) {
    }

    @Override
    public PlayerState getState() {
        return state;
    }

    @Override
    public double getPosition() {
        // Fixed at 0 here, as are the two getters below; the SDK's player reports the current
        // positions and duration in seconds.
        return 0;
    }

    @Override
    public double getDuration() {
        return 0;
    }

    @Override
    public double getAdPosition() {
        return 0;
    }

    @Override
    public void registerActivityForPip(Activity activity, ActionBar actionBar) {
        pipActivity = activity;
    }

    @Override
    public void enterPictureInPictureMode() {
        if (pipActivity != null) {
            pipActivity.enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
    }
}
