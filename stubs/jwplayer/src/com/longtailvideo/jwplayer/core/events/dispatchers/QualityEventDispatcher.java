// Stand-in for the video player SDK, which no registry serves: the dispatcher of the LevelsEventType events.
package com.longtailvideo.jwplayer.core.events.dispatchers;

import com.longtailvideo.jwplayer.events.types.LevelsEventType;

public class QualityEventDispatcher extends EventDispatcher<LevelsEventType> {
}
