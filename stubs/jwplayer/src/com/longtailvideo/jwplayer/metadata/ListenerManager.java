// Stand-in for the video player SDK, which no registry serves: the listeners registered for in-playlist timed metadata.
package com.longtailvideo.jwplayer.metadata;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerManager {
    public final Set<VideoPlayerEvents.OnInPlaylistTimedMetadataListener> inPlaylistTimedMetadataListeners =
            new CopyOnWriteArraySet<>();
}
