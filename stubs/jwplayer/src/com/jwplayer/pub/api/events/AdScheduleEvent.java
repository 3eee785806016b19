// Stand-in for the video player SDK, which no registry serves: the AdSchedule event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdScheduleEvent extends Event {
    public AdScheduleEvent(JWPlayer player) {
        super(player);
    }
}
