// Stand-in for the video player SDK, which no registry serves: the dispatcher of the BufferEventType events.
package com.longtailvideo.jwplayer.core.events.dispatchers;

import com.longtailvideo.jwplayer.events.types.BufferEventType;

public class BufferEventDispatcher extends EventDispatcher<BufferEventType> {
}
