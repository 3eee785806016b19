// Stand-in for the video player SDK, which no registry serves: exceptions kept by id until an error event from the page claims them.
package com.longtailvideo.jwplayer.core.event.factory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ExceptionStore {
    public final Map<Integer, Exception> exceptions = new ConcurrentHashMap<>();
}
