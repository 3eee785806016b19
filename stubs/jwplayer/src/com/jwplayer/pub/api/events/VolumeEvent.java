// Stand-in for the video player SDK, which no registry serves: the Volume event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class VolumeEvent extends Event {
    private final int volume;

    public VolumeEvent(JWPlayer player, int volume) {
        super(player);
        this.volume = volume;
    }

    public int getVolume() {
        return volume;
    }
}
