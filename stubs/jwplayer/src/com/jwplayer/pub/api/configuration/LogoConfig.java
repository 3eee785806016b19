// Stand-in for the video player SDK, which no registry serves: the logo shown over the player.
package com.jwplayer.pub.api.configuration;

public class LogoConfig {
    private final boolean fades;

    public LogoConfig(boolean fades) {
        this.fades = fades;
    }

    public boolean isFades() {
        return fades;
    }
}
