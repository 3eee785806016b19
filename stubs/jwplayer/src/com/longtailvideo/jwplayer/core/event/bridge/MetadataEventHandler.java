// Stand-in for the video player SDK, which no registry serves: sends metadata events to the metadata dispatcher.
package com.longtailvideo.jwplayer.core.event.bridge;

import com.jwplayer.pub.api.events.MetaEvent;
import com.longtailvideo.jwplayer.core.events.dispatchers.MetadataEventDispatcher;
import com.longtailvideo.jwplayer.events.types.MetadataEventType;

public final class MetadataEventHandler {
    public final MetadataEventDispatcher dispatcher;

    public MetadataEventHandler(MetadataEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void handleMetaEvent(MetaEvent event) {
        dispatcher.dispatch(MetadataEventType.META, event);
    }
}
