// Stand-in for the video player SDK, which no registry serves: the PlaybackEventType constants under their other name: each is the PlayerEventType constant of that name.
package com.longtailvideo.jwplayer.core.events.types;

import com.longtailvideo.jwplayer.events.types.PlayerEventType;

public final class PlaybackEventType {
    public static final PlayerEventType PLAY = PlayerEventType.PLAY;
    public static final PlayerEventType PAUSE = PlayerEventType.PAUSE;
    public static final PlayerEventType BUFFER = PlayerEventType.BUFFER;
    public static final PlayerEventType ERROR = PlayerEventType.ERROR;
}
