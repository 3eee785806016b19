// Stand-in for the video player SDK, which no registry serves: the EventMessageMetadata event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import java.util.List;

public class EventMessageMetadataEvent extends Event {
    private final List<EventMessage> eventMessages;

    public EventMessageMetadataEvent(JWPlayer player, List<EventMessage> eventMessages) {
        super(player);
        this.eventMessages = eventMessages;
    }

    public List<EventMessage> getEventMessages() {
        return eventMessages;
    }
}
