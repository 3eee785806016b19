// Stand-in for the video player SDK, which no registry serves: where an ad plays relative to the content.
package com.jwplayer.pub.api.media.ads;

public enum AdPosition {
    PRE,
    MID,
    POST
}
