// Stand-in for the video player SDK, which no registry serves: the dispatcher of the CaptionsEventType events.
package com.longtailvideo.jwplayer.core.events.dispatchers;

import com.longtailvideo.jwplayer.events.types.CaptionsEventType;

public class CaptionsEventDispatcher extends EventDispatcher<CaptionsEventType> {
}
