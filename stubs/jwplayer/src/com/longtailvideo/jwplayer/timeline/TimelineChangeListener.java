// Stand-in for the video player SDK, which no registry serves: told when the media timeline changes.
package com.longtailvideo.jwplayer.timeline;

import androidx.media3.common.Timeline;

public interface TimelineChangeListener {
    void onTimelineChanged(Timeline timeline, Object manifest, int reason);
}
