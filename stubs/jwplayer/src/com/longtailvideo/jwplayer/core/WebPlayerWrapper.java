// Stand-in for the video player SDK, which no registry serves: holds the player model for the controls.
package com.longtailvideo.jwplayer.core;

public final class WebPlayerWrapper {
    public final PlayerModel playerModel;

    public WebPlayerWrapper(PlayerModel playerModel) {
        this.playerModel = playerModel;
    }
}
