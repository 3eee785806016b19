// Stand-in for the video player SDK, which no registry serves: the dispatcher of the FullscreenEventType events.
package com.longtailvideo.jwplayer.core.events.dispatchers;

import com.longtailvideo.jwplayer.events.types.FullscreenEventType;

public class ResizeEventDispatcher extends EventDispatcher<FullscreenEventType> {
}
