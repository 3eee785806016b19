// Stand-in for the video player SDK, which no registry serves: the dispatcher of the ViewableEventType events.
package com.longtailvideo.jwplayer.core.events.dispatchers;

import com.longtailvideo.jwplayer.events.types.ViewableEventType;

public class ViewabilityEventDispatcher extends EventDispatcher<ViewableEventType> {
}
