/*
 * Describes the three playlist events, each constant holding the name string and VideoPlayerEvents
 * listener interface given to its constructor, which the EventDescriptor getters return.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum PlaylistEventType implements EventDescriptor {
    PLAYLIST("playlist", VideoPlayerEvents.OnPlaylistListener.class),
    PLAYLIST_ITEM("playlistItem", VideoPlayerEvents.OnPlaylistItemListener.class),
    PLAYLIST_COMPLETE("playlistComplete", VideoPlayerEvents.OnPlaylistCompleteListener.class);


    public String eventName;
    public Class<? extends EventListener> listenerClass;

    /**
     * The this qualifiers are needed because the parameter names shadow the fields; without them
     * both fields would stay null.
     */
    PlaylistEventType(String eventName, Class<? extends EventListener> clazz) {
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
