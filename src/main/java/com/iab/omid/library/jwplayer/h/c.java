/*
 * Holds the queue given by the tracker and the last JSON stored through a(JSONObject), which a()
 * returns. The tracker hands this object to each task it queues.
 */
package com.iab.omid.library.jwplayer.h;

import androidx.annotation.VisibleForTesting;

import org.json.JSONObject;

public final class c implements com.iab.omid.library.jwplayer.h.a.b.b_2 {

    /**
     * Read directly by the tracker in the same package to add tasks.
     */
    final com.iab.omid.library.jwplayer.h.a.c a;
    /**
     * Null until a(JSONObject) is first called.
     */
    private JSONObject b;

    public c(com.iab.omid.library.jwplayer.h.a.c queue) {
        this.a = queue;
    }

    @Override
    @VisibleForTesting
    public final JSONObject a() {
        return b;
    }

    @Override
    @VisibleForTesting
    public final void a(final JSONObject json) {
        this.b = json;
    }
}
