// Stand-in for the video player SDK, which no registry serves: optional libraries the player uses when present, named by one of their classes.
package com.longtailvideo.jwplayer.utils;

public enum ExternalDependency {
    CHROMECAST("com.google.android.gms.cast.framework.CastContext");

    public final String identifier;
    public boolean available;

    ExternalDependency(String identifier) {
        this.identifier = identifier;
    }
}
