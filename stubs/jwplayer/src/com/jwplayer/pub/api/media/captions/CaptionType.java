// Stand-in for the video player SDK, which no registry serves: the kinds of text track.
package com.jwplayer.pub.api.media.captions;

public enum CaptionType {
    CAPTIONS,
    CHAPTERS
}
