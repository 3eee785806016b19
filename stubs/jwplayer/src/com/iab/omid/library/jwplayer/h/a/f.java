// Stand-in for the open measurement part of the video player SDK, which no registry serves: publishes the state of the walked view tree.
package com.iab.omid.library.jwplayer.h.a;

import org.json.JSONObject;

import java.util.HashSet;

public final class f extends b {
    public final HashSet<String> sessionIds;
    public final JSONObject state;
    public final long timestamp;

    public f(b_2 holder, HashSet<String> sessionIds, JSONObject state, long timestamp) {
        super(holder);
        this.sessionIds = new HashSet<>(sessionIds);
        this.state = state;
        this.timestamp = timestamp;
    }

    @Override
    public void a() {
        holder.a(state);
    }
}
