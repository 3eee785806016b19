// Stand-in for the video player SDK, which no registry serves: gives the controls the player model and what is derived from it.
package com.longtailvideo.jwplayer.core;

import com.jwplayer.seeking.SeekAvailability;
import com.longtailvideo.jwplayer.core.state.PlaybackStatus;

import java.util.function.Supplier;

public final class WebPlayerWrapper {
    public final PlayerModel playerModel;
    public final Supplier<PlayerModel> modelSupplier;
    public final Supplier<PlaybackStatus> playbackStatusProvider;
    public SeekAvailability seekAvailability;
    public boolean fullscreen;

    public WebPlayerWrapper(PlayerModel playerModel) {
        this.playerModel = playerModel;
        modelSupplier = () -> playerModel;
        playbackStatusProvider = () -> new PlaybackStatus(playerModel.state);
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }
}
