// Stand-in for the open measurement part of the video player SDK, which no registry serves: runs the queued tasks one after another.
package com.iab.omid.library.jwplayer.h.a;

import java.util.ArrayDeque;

public final class c {
    public final ArrayDeque<b> a = new ArrayDeque<>();
    public b b;

    public void b() {
        while ((b = a.poll()) != null) {
            b.a();
        }
    }
}
