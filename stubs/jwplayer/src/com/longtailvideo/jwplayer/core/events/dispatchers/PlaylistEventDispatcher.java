// Stand-in for the video player SDK, which no registry serves: the dispatcher of the PlaylistEventType events.
package com.longtailvideo.jwplayer.core.events.dispatchers;

import com.longtailvideo.jwplayer.events.types.PlaylistEventType;

public class PlaylistEventDispatcher extends EventDispatcher<PlaylistEventType> {
}
