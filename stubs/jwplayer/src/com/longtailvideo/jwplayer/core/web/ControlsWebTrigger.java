// Stand-in for the video player SDK, which no registry serves: gives the controls the page player to trigger events on.
package com.longtailvideo.jwplayer.core.web;

import com.longtailvideo.jwplayer.core.WebPlayer;

public final class ControlsWebTrigger {
    public final WebPlayer webPlayer;

    public ControlsWebTrigger(WebPlayer webPlayer) {
        this.webPlayer = webPlayer;
    }
}
