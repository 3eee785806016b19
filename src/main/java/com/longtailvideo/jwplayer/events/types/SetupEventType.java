/*
 * Describes the setup lifecycle events (setup, ready and setup error), each pairing a name string
 * with a listener interface that the constructor stores and the EventDescriptor getters return.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.core.api.events.listeners.OnSetupListener;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum SetupEventType implements EventDescriptor {
    /**
     * SETUP is the only constant here whose listener, OnSetupListener, comes from the core api
     * package instead of VideoPlayerEvents.
     */
    SETUP("setup", OnSetupListener.class),
    READY("ready", VideoPlayerEvents.OnReadyListener.class),
    SETUP_ERROR("setupError", VideoPlayerEvents.OnSetupErrorListener.class);

    public String eventName;
    public Class<? extends EventListener> listenerClass;

    SetupEventType(String name, Class<? extends EventListener> clazz) {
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
