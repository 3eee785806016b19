/*
 * Lists the audio-track events as EventDescriptor constants, each binding a name string to a
 * VideoPlayerEvents listener interface. The constructor sets both values, and the two getters
 * return them.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum AudioEventType implements EventDescriptor {
    AUDIO_TRACKS("audioTracks", VideoPlayerEvents.OnAudioTracksListener.class),
    AUDIO_TRACK_CHANGED("audioTrackChanged", VideoPlayerEvents.OnAudioTrackChangedListener.class);

    public String eventName;
    public Class<? extends EventListener> listenerClass;

    AudioEventType(String name, Class<? extends EventListener> clazz) {
        eventName = name;
        listenerClass = clazz;
    }

    /**
     * Declared final, so neither constant can supply its own body that changes the result.
     */
    @Override
    public final String getEventName() {
        return eventName;
    }

    @Override
    public final Class<? extends EventListener> getListenerClass() {
        return listenerClass;
    }
}
