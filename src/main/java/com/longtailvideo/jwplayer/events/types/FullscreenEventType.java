/*
 * Holds the single fullscreen event descriptor, pairing "fullscreen" with its VideoPlayerEvents
 * listener interface and returning both through the EventDescriptor getters.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum FullscreenEventType implements EventDescriptor {
    FULLSCREEN("fullscreen", VideoPlayerEvents.OnFullscreenListener.class);

    public String eventName;
    public Class<? extends EventListener> listenerClass;

    FullscreenEventType(String name, Class<? extends EventListener> clazz) {
        eventName = name;
        listenerClass = clazz;
    }

    @Override
    public final String getEventName() {
        return eventName;
    }

    /**
     * Returns the interface's Class object, not a listener instance.
     */
    @Override
    public final Class<? extends EventListener> getListenerClass() {
        return listenerClass;
    }
}
