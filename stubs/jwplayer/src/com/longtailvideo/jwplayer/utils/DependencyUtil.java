// Stand-in for the video player SDK, which no registry serves: whether a class is on the class path.
package com.longtailvideo.jwplayer.utils;

public final class DependencyUtil {
    public static boolean isAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
