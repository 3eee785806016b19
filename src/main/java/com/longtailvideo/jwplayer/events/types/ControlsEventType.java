/*
 * Groups the control-related events (controls state, display click and control-bar visibility) as
 * descriptors. Each one maps a name string to its VideoPlayerEvents listener class through the
 * constructor and the two getters.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum ControlsEventType implements EventDescriptor {
    CONTROLS("controls", VideoPlayerEvents.OnControlsListener.class),
    DISPLAY_CLICK("displayClick", VideoPlayerEvents.OnDisplayClickListener.class),
    /**
     * The listener class spells ControlBar with a capital B, while the name string is
     * "controlbarVisibility" with a lower-case b.
     */
    CONTROLBAR_VISIBILITY("controlbarVisibility", VideoPlayerEvents.OnControlBarVisibilityListener.class);

    public String eventName;
    public Class<? extends EventListener> listenerClass;

    ControlsEventType(String name, Class<? extends EventListener> clazz) {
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
