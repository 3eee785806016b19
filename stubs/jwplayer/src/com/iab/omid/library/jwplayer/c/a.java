// Stand-in for the open measurement part of the video player SDK, which no registry serves: the registry of ad sessions.
package com.iab.omid.library.jwplayer.c;

import com.iab.omid.library.jwplayer.b.m;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

public final class a {
    private static final a INSTANCE = new a();

    public final Collection<m> b = new CopyOnWriteArrayList<>();

    public static a a() {
        return INSTANCE;
    }
}
