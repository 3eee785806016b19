// Stand-in for the video player SDK, which no registry serves: the AdLoadedXml event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdLoadedXmlEvent extends Event {
    private final String xml;

    public AdLoadedXmlEvent(JWPlayer player, String xml) {
        super(player);
        this.xml = xml;
    }

    public String getXml() {
        return xml;
    }
}
