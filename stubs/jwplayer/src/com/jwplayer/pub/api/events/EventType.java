// Stand-in for the video player SDK, which no registry serves: the public event names, each tied to the internal event it stands for.
package com.jwplayer.pub.api.events;

import com.longtailvideo.jwplayer.events.types.AdEventType;
import com.longtailvideo.jwplayer.events.types.EventDescriptor;
import com.longtailvideo.jwplayer.events.types.LevelsEventType;
import com.longtailvideo.jwplayer.events.types.PlayerEventType;
import com.longtailvideo.jwplayer.events.types.SeekEventType;

public enum EventType {
    PLAY(PlayerEventType.PLAY),
    PAUSE(PlayerEventType.PAUSE),
    COMPLETE(PlayerEventType.COMPLETE),
    BUFFER(PlayerEventType.BUFFER),
    ERROR(PlayerEventType.ERROR),
    SEEK(SeekEventType.SEEK),
    TIME(SeekEventType.TIME),
    AD_IMPRESSION(AdEventType.AD_IMPRESSION),
    AD_STARTED(AdEventType.AD_STARTED),
    AD_COMPLETE(AdEventType.AD_COMPLETE),
    AD_SKIPPED(AdEventType.AD_SKIPPED),
    AD_ERROR(AdEventType.AD_ERROR),
    AD_CLICK(AdEventType.AD_CLICK),
    AD_META(AdEventType.AD_META),
    VISUAL_QUALITY(LevelsEventType.VISUAL_QUALITY);

    public final EventDescriptor descriptor;

    EventType(EventDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
