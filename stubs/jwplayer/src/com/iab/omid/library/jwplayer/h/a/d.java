// Stand-in for the open measurement part of the video player SDK, which no registry serves: the task of a pass with no session to walk, which leaves the last state in place.
package com.iab.omid.library.jwplayer.h.a;

public final class d extends b {
    public d(b_2 holder) {
        super(holder);
    }

    @Override
    public void a() {
    }
}
