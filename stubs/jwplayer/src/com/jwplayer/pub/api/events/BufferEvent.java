// Stand-in for the video player SDK, which no registry serves: the Buffer event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class BufferEvent extends Event {
    private final String bufferReason;

    public BufferEvent(JWPlayer player, String bufferReason) {
        super(player);
        this.bufferReason = bufferReason;
    }

    public String getBufferReason() {
        return bufferReason;
    }
}
