// Stand-in for the video player SDK, which no registry serves: the GeneralEventType constants under their other name: each is the SetupEventType constant of that name.
package com.longtailvideo.jwplayer.core.events.types;

import com.longtailvideo.jwplayer.events.types.SetupEventType;

public final class GeneralEventType {
    public static final SetupEventType READY = SetupEventType.READY;
    public static final SetupEventType SETUP_ERROR = SetupEventType.SETUP_ERROR;
}
