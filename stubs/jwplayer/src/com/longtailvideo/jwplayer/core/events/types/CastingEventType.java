// Stand-in for the video player SDK, which no registry serves: the CastingEventType constants under their other name: each is the CastEventType constant of that name.
package com.longtailvideo.jwplayer.core.events.types;

import com.longtailvideo.jwplayer.events.types.CastEventType;

public final class CastingEventType {
    public static final CastEventType CAST = CastEventType.CAST;
}
