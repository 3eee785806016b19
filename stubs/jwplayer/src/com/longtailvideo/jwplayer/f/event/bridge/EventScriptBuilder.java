// Stand-in for the video player SDK, which no registry serves: builds the script that registers the page player's event listeners.
package com.longtailvideo.jwplayer.f.event.bridge;

public interface EventScriptBuilder {
    String buildScript();
}
