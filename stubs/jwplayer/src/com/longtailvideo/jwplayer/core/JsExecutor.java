// Stand-in for the video player SDK, which no registry serves: runs scripts in the page player. No web engine runs in the stand-in.
package com.longtailvideo.jwplayer.core;

public interface JsExecutor {
    void executeJs(String script, boolean now, boolean queued);
}
