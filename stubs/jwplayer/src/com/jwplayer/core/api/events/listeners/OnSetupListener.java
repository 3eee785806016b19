// Stand-in for the video player SDK, which no registry serves: told when the player is set up.
package com.jwplayer.core.api.events.listeners;

import com.jwplayer.core.events.general.SetupEvent;
import com.jwplayer.pub.api.events.EventListener;

public interface OnSetupListener extends EventListener {
    void onSetup(SetupEvent setupEvent);
}
