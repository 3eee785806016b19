// Stand-in for the video player SDK, which no registry serves: the event factory base under its other package name.
package com.longtailvideo.jwplayer.f.event.factory;

public abstract class EventFactory<T> extends com.longtailvideo.jwplayer.core.event.factory.EventFactory<T> {
}
