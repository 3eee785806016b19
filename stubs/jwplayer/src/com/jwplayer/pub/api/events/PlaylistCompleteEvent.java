// Stand-in for the video player SDK, which no registry serves: the PlaylistComplete event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class PlaylistCompleteEvent extends Event {
    public PlaylistCompleteEvent(JWPlayer player) {
        super(player);
    }
}
