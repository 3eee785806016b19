// Stand-in for the video player SDK, which no registry serves: the MetadataCueParsed event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.meta.MetadataCue;

public class MetadataCueParsedEvent extends Event {
    private final MetadataCue metadataCue;

    public MetadataCueParsedEvent(JWPlayer player, MetadataCue metadataCue) {
        super(player);
        this.metadataCue = metadataCue;
    }

    public MetadataCue getMetadataCue() {
        return metadataCue;
    }
}
