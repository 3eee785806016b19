// Stand-in for the video player SDK, which no registry serves: whether the current item can be seeked.
package com.jwplayer.seeking;

public interface SeekAvailability {
    boolean isAvailable();
}
