// Stand-in for the video player SDK, which no registry serves: the dispatcher of the CastEventType events.
package com.longtailvideo.jwplayer.core.events.dispatchers;

import com.longtailvideo.jwplayer.events.types.CastEventType;

public class CastEventDispatcher extends EventDispatcher<CastEventType> {
}
