// Stand-in for the video player SDK, which no registry serves: the lifecycle events the player's parts can observe.
package com.jwplayer.lifecycle;

public enum LifecycleEvent {
    ON_PAUSE,
    ON_RESUME
}
