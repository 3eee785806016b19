// Stand-in for the video player SDK, which no registry serves: the dispatcher of the AdEventType events.
package com.longtailvideo.jwplayer.core.events.dispatchers;

import com.longtailvideo.jwplayer.events.types.AdEventType;

public class AdvertisingEventDispatcher extends EventDispatcher<AdEventType> {
}
