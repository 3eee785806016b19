// Stand-in for the video player SDK, which no registry serves: told when the video surface goes away.
package com.jwplayer.media.provider;

public interface SurfaceListener {
    void onSurfaceReleased();
}
