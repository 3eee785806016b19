// Stand-in for the video player SDK, which no registry serves: closes streams without throwing.
package com.longtailvideo.jwplayer.utils;

import java.io.Closeable;
import java.io.IOException;

public final class StreamHelper {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
