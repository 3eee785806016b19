// Stand-in for the video player SDK, which no registry serves: an EXT-X-PROGRAM-DATE-TIME tag as a timed metadata event.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

import java.util.Date;

public class ProgramDateTimeEvent extends InPlaylistTimedMetadataEvent {
    private final Date programDateTime;

    public ProgramDateTimeEvent(JWPlayer player, String rawTag, double start, double end, Date programDateTime) {
        super(player, MetadataType.PROGRAM_DATE_TIME, rawTag, start, end);
        this.programDateTime = programDateTime;
    }

    public Date getProgramDateTime() {
        return programDateTime;
    }
}
