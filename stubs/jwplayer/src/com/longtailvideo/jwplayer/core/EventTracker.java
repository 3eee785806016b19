// Stand-in for the video player SDK, which no registry serves: passes provider data to the page player.
package com.longtailvideo.jwplayer.core;

public interface EventTracker {
    void trackMetadata(String providerId, String metadataJson);
}
