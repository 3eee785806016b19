/*
 * Describes the mute and volume events as descriptors that map a name string to a
 * VideoPlayerEvents listener interface; the constructor sets both values and the two getters
 * return them.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum VolumeEventType implements EventDescriptor {
    /**
     * Mute and volume level are separate events with separate listener interfaces.
     */
    MUTE("mute", VideoPlayerEvents.OnMuteListener.class),
    VOLUME("volume", VideoPlayerEvents.OnVolumeListener.class);

    public String eventName;
    public Class<? extends EventListener> listenerClass;

    VolumeEventType(String name, Class<? extends EventListener> clazz) {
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
