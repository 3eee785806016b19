/*
 * Defines a single casting event descriptor that links the name "cast" to the CastingEvents
 * listener interface, which are read through the EventDescriptor getters.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.CastingEvents;

public enum CastEventType implements EventDescriptor {
    CAST("cast", CastingEvents.OnCastListener.class);

    public String eventName;
    public Class<? extends EventListener> listenerClass;

    /**
     * Stores both arguments without checking them, so a null passed here is returned as-is by the
     * getters.
     */
    CastEventType(String name, Class<? extends EventListener> clazz) {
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
