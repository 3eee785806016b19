// Stand-in for the video player SDK, which no registry serves: the dispatcher of the SetupEventType events.
package com.longtailvideo.jwplayer.core.events.dispatchers;

import com.longtailvideo.jwplayer.events.types.SetupEventType;

public class GeneralEventDispatcher extends EventDispatcher<SetupEventType> {
}
