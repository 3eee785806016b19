// Stand-in for the video player SDK, which no registry serves: in-band event messages as a metadata cue.
package com.jwplayer.pub.api.media.meta;

import androidx.media3.extractor.metadata.emsg.EventMessage;

import java.util.List;

public class EMSGMetadataCue extends MetadataCue {
    private final List<EventMessage> eventMessages;

    public EMSGMetadataCue(List<EventMessage> eventMessages) {
        super(0, 0);
        this.eventMessages = eventMessages;
    }

    public List<EventMessage> getEventMessages() {
        return eventMessages;
    }
}
