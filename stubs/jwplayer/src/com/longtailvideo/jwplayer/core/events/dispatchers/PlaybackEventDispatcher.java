// Stand-in for the video player SDK, which no registry serves: the dispatcher of the PlayerEventType events.
package com.longtailvideo.jwplayer.core.events.dispatchers;

import com.longtailvideo.jwplayer.events.types.PlayerEventType;

public class PlaybackEventDispatcher extends EventDispatcher<PlayerEventType> {
}
