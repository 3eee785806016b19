/*
 * Holds the single viewability event descriptor, pairing "viewable" with its VideoPlayerEvents
 * listener interface and returning both through the EventDescriptor getters.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum ViewableEventType implements EventDescriptor {
    VIEWABLE("viewable", VideoPlayerEvents.OnViewableListener.class);

    public String eventName;
    public Class<? extends EventListener> listenerClass;

    /**
     * Stores both arguments as given; the getters hand back these same references.
     */
    ViewableEventType(String name, Class<? extends EventListener> clazz) {
        eventName = name;
        listenerClass = clazz;
    }

    @Override
    public final String getEventName() {
        return eventName;
    }

    @Override
    public final Class<? extends EventListener> getListenerClass() {
        return listenerClass;
    }
}
