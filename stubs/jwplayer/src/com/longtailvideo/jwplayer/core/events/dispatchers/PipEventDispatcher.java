// Stand-in for the video player SDK, which no registry serves: the dispatcher of the PipEventType events.
package com.longtailvideo.jwplayer.core.events.dispatchers;

import com.longtailvideo.jwplayer.events.types.PipEventType;

public class PipEventDispatcher extends EventDispatcher<PipEventType> {
}
