/*
 * Describes the three caption events, each constant holding the name string and listener interface
 * passed to its constructor and returning them through the EventDescriptor getters.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum CaptionsEventType implements EventDescriptor {
    CAPTIONS_LIST("captionsList", VideoPlayerEvents.OnCaptionsListListener.class),
    CAPTIONS_CHANGED("captionsChanged", VideoPlayerEvents.OnCaptionsChangedListener.class),
    /**
     * The name here uses a singular "caption" prefix, while the other two names start with
     * "captions".
     */
    CAPTION_TEXT("captionText", VideoPlayerEvents.OnCaptionTextListener.class);

    public String eventName;
    public Class<? extends EventListener> listenerClass;

    /**
     * The this qualifiers are needed because the parameter names shadow the fields.
     */
    CaptionsEventType(String eventName, Class<? extends EventListener> clazz) {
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
