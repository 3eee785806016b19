// Stand-in for the open measurement part of the video player SDK, which no registry serves: a queued task that hands a view state to the state holder.
package com.iab.omid.library.jwplayer.h.a;

import org.json.JSONObject;

public abstract class b {
    public final b_2 holder;
    public c d;

    public b(b_2 holder) {
        this.holder = holder;
    }

    public abstract void a();

    public interface b_2 {
        JSONObject a();

        void a(JSONObject json);
    }
}
