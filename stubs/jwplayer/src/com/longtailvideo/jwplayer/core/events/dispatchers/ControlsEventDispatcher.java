// Stand-in for the video player SDK, which no registry serves: the dispatcher of the ControlsEventType events.
package com.longtailvideo.jwplayer.core.events.dispatchers;

import com.longtailvideo.jwplayer.events.types.ControlsEventType;

public class ControlsEventDispatcher extends EventDispatcher<ControlsEventType> {
}
