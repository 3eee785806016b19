// Stand-in for the video player SDK, which no registry serves: the player event listener interfaces.
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.EventListener;

public interface CastingEvents {
    interface OnCastListener extends EventListener {
        void onCast(CastEvent event);
    }
}
