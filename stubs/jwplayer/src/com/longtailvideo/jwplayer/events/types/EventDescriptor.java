// Stand-in for the video player SDK, which no registry serves: an internal event: its name in the page player and the listener interface that receives it.
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;

public interface EventDescriptor {
    String getEventName();

    Class<? extends EventListener> getListenerClass();
}
