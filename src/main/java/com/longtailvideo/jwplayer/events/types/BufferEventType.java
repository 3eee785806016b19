/*
 * Holds the single buffer-change descriptor, tying the "bufferChange" name to its
 * VideoPlayerEvents listener interface, which are read through the EventDescriptor getters.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum BufferEventType implements EventDescriptor {
    BUFFER_CHANGE("bufferChange", VideoPlayerEvents.OnBufferChangeListener.class);

    public String eventName;
    public Class<? extends EventListener> listenerClass;

    /**
     * The parameter shadows the field, so the this qualifiers are needed; without them the
     * assignment would write the parameter to itself and leave the field null.
     */
    BufferEventType(String eventName, Class<? extends EventListener> clazz){
        this.eventName = eventName;
        this.listenerClass = clazz;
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
