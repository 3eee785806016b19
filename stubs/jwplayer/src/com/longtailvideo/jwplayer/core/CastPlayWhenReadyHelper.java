// Stand-in for the video player SDK, which no registry serves: whether playback resumes once a cast session is ready.
package com.longtailvideo.jwplayer.core;

public final class CastPlayWhenReadyHelper {
    public boolean playWhenReady;
}
