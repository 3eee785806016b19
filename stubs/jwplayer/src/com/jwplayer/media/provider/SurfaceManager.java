// Stand-in for the video player SDK, which no registry serves: the video surface, a device part: the stand-in renders nothing and only keeps the listener.
package com.jwplayer.media.provider;

public class SurfaceManager {
    public SurfaceListener listener;

    public void setListener(SurfaceListener listener) {
        this.listener = listener;
    }
}
