/*
 * Lists the quality-level events, each binding a name string to a VideoPlayerEvents listener
 * interface that the constructor sets and the two getters read back.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum LevelsEventType implements EventDescriptor {
    LEVELS("levels", VideoPlayerEvents.OnLevelsListener.class),
    LEVELS_CHANGED("levelsChanged", VideoPlayerEvents.OnLevelsChangedListener.class),
    /**
     * VISUAL_QUALITY belongs to this set even though its name string has no "levels" prefix.
     */
    VISUAL_QUALITY("visualQuality", VideoPlayerEvents.OnVisualQualityListener.class);

    public String eventName;
    public Class<? extends EventListener> listenerClass;

    LevelsEventType(String name, Class<? extends EventListener> clazz) {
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
