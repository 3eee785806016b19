// Stand-in for the video player SDK, which no registry serves: the marker type of every player event listener.
package com.jwplayer.pub.api.events;

public interface EventListener {
}
