// Stand-in for the video player SDK, which no registry serves: seek thumbnails by time. The stand-in loads no thumbnail track, so it has none to give.
package com.jwplayer.thumbnails;

import android.graphics.Bitmap;

public class ThumbnailImageManager {
    public Bitmap getThumbnail(long timeSeconds) {
        return null;
    }
}
