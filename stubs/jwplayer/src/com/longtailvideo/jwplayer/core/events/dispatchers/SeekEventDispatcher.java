// Stand-in for the video player SDK, which no registry serves: the dispatcher of the SeekEventType events.
package com.longtailvideo.jwplayer.core.events.dispatchers;

import com.longtailvideo.jwplayer.events.types.SeekEventType;

public class SeekEventDispatcher extends EventDispatcher<SeekEventType> {
}
