/*
 * Describes the two metadata events as descriptors that map a name to its listener interface; the
 * constructor sets both and the EventDescriptor getters return them.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum MetadataEventType implements EventDescriptor {
    META("meta", VideoPlayerEvents.OnMetaListener.class),
    /**
     * The name string is "metadataCueParsed", while the listener class spells MetaData with a
     * capital D.
     */
    METADATA_CUE_PARSED("metadataCueParsed", VideoPlayerEvents.OnMetaDataCueParsedListener.class);

    public String eventName;
    public Class<? extends EventListener> listenerClass;


    MetadataEventType(String name, Class<? extends EventListener> clazz) {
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
