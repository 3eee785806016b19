// Stand-in for the video player SDK, which no registry serves: the dispatcher of the AudioEventType events.
package com.longtailvideo.jwplayer.core.events.dispatchers;

import com.longtailvideo.jwplayer.events.types.AudioEventType;

public class AudioEventDispatcher extends EventDispatcher<AudioEventType> {
}
