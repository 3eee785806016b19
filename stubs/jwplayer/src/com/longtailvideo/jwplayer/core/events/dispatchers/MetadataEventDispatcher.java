// Stand-in for the video player SDK, which no registry serves: the dispatcher of the MetadataEventType events.
package com.longtailvideo.jwplayer.core.events.dispatchers;

import com.longtailvideo.jwplayer.events.types.MetadataEventType;

public class MetadataEventDispatcher extends EventDispatcher<MetadataEventType> {
}
