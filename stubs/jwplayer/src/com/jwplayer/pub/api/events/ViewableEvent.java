// Stand-in for the video player SDK, which no registry serves: the Viewable event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class ViewableEvent extends Event {
    private final boolean viewable;

    public ViewableEvent(JWPlayer player, boolean viewable) {
        super(player);
        this.viewable = viewable;
    }

    public boolean getViewability() {
        return viewable;
    }
}
