/*
 * Describes the open, close and play events tied to the RelatedPluginEvents listener interfaces;
 * each constant holds a name string and a listener interface that the EventDescriptor getters
 * return.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.RelatedPluginEvents;

public enum RelatedEventType implements EventDescriptor {
    /**
     * The names "open", "close" and "play" are also used in PipEventType and PlayerEventType; only
     * the listener class differs.
     */
    OPEN("open", RelatedPluginEvents.OnRelatedOpenListener.class),
    CLOSE("close", RelatedPluginEvents.OnRelatedCloseListener.class),
    PLAY("play", RelatedPluginEvents.OnRelatedPlayListener.class);

    public String eventName;
    public Class<? extends EventListener> listenerClass;

    RelatedEventType(String name, Class<? extends EventListener> clazz) {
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
