// Stand-in for the video player SDK, which no registry serves: a program-date-time tag as a metadata cue.
package com.jwplayer.pub.api.media.meta;

import java.util.Date;

public class ProgramDateTimeMetadataCue extends MetadataCue {
    private final String rawTag;
    private final Date programDateTime;

    public ProgramDateTimeMetadataCue(String rawTag, double start, double end, Date programDateTime) {
        super(start, end);
        this.rawTag = rawTag;
        this.programDateTime = programDateTime;
    }

    public Date getProgramDateTime() {
        return programDateTime;
    }
}
