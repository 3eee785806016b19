// Stand-in for the video player SDK, which no registry serves: the page player that runs scripts. No web engine runs in the stand-in.
package com.longtailvideo.jwplayer.core;

import com.jwplayer.pub.api.media.markers.CueMarker;

import java.util.List;

public interface WebPlayer {
    void evaluateJavascript(String script, boolean now, boolean queued);

    void onAdStarted();

    void setCues(List<CueMarker> cues);
}
