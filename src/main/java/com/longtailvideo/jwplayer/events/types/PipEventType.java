/*
 * Defines the "open" and "close" events tied to the PipPluginEvents listener interfaces, exposed
 * through the EventDescriptor getters.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.PipPluginEvents;

public enum PipEventType implements EventDescriptor {
    OPEN("open", PipPluginEvents.OnPipOpenListener.class),
    /**
     * The comma before the semicolon is legal Java and adds no constant; the enum has exactly two.
     * Both names are also used in RelatedEventType, so only the listener class tells them apart.
     */
    CLOSE("close", PipPluginEvents.OnPipCloseListener.class),;

    public String eventName;
    public Class<? extends EventListener> listenerClass;

    PipEventType(String name, Class<? extends EventListener> clazz) {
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
