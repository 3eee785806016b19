// Stand-in for the video player SDK, which no registry serves: maps a playlist item's type to the media3 content type.
package com.longtailvideo.jwplayer.utils.media;

import androidx.media3.common.C;

public final class MediaTypeUtil {
    public static int getSourceType(String type) {
        if (type == null) {
            return C.CONTENT_TYPE_OTHER;
        }
        switch (type.toLowerCase()) {
            case "hls":
            case "m3u8":
                return C.CONTENT_TYPE_HLS;
            case "dash":
            case "mpd":
                return C.CONTENT_TYPE_DASH;
            default:
                return C.CONTENT_TYPE_OTHER;
        }
    }
}
