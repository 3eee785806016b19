// Stand-in for the video player SDK, which no registry serves: the player event listener interfaces.
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.PipCloseEvent;
import com.jwplayer.pub.api.events.PipOpenEvent;

public interface PipPluginEvents {
    interface OnPipOpenListener extends EventListener {
        void onPipOpen(PipOpenEvent event);
    }

    interface OnPipCloseListener extends EventListener {
        void onPipClose(PipCloseEvent event);
    }
}
