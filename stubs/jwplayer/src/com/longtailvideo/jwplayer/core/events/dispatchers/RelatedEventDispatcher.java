// Stand-in for the video player SDK, which no registry serves: the dispatcher of the RelatedEventType events.
package com.longtailvideo.jwplayer.core.events.dispatchers;

import com.longtailvideo.jwplayer.events.types.RelatedEventType;

public class RelatedEventDispatcher extends EventDispatcher<RelatedEventType> {
}
