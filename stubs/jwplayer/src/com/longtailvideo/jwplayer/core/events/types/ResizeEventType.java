// Stand-in for the video player SDK, which no registry serves: the ResizeEventType constants under their other name: each is the FullscreenEventType constant of that name.
package com.longtailvideo.jwplayer.core.events.types;

import com.longtailvideo.jwplayer.events.types.FullscreenEventType;

public final class ResizeEventType {
    public static final FullscreenEventType FULLSCREEN = FullscreenEventType.FULLSCREEN;
}
