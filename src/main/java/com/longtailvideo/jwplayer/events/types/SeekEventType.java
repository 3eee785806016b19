/*
 * Lists the seek and time events, each binding a name string to a VideoPlayerEvents listener
 * interface that the constructor sets and the two getters read back.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum SeekEventType implements EventDescriptor {
    SEEK("seek", VideoPlayerEvents.OnSeekListener.class),
    SEEKED("seeked", VideoPlayerEvents.OnSeekedListener.class),
    /**
     * TIME is grouped with the seek events here, using the name "time" and OnTimeListener.
     */
    TIME("time", VideoPlayerEvents.OnTimeListener.class);

    public String eventName;
    public Class<? extends EventListener> listenerClass;

    SeekEventType(String name, Class<? extends EventListener> clazz) {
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
