// Stand-in for the video player SDK, which no registry serves: the dispatcher of the VolumeEventType events.
package com.longtailvideo.jwplayer.core.events.dispatchers;

import com.longtailvideo.jwplayer.events.types.VolumeEventType;

public class VolumeEventDispatcher extends EventDispatcher<VolumeEventType> {
}
