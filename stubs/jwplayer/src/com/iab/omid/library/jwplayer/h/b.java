// Stand-in for the open measurement part of the video player SDK, which no registry serves: the state of one measuring pass: ad views, their ancestors, excluded sessions and friendly obstructions.
package com.iab.omid.library.jwplayer.h;

import android.view.View;

import com.iab.omid.library.jwplayer.b.m;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class b {
    public final HashMap<View, String> a = new HashMap<>();
    public final HashMap<View, a> b = new HashMap<>();
    public final HashMap<String, View> c = new HashMap<>();
    public final HashSet<View> d = new HashSet<>();
    public final HashSet<String> e = new HashSet<>();
    public final HashSet<String> f = new HashSet<>();
    public final HashMap<String, String> g = new HashMap<>();
    public boolean h;

    public void a(m session) {
        for (View view : session.friendlyObstructions) {
            a details = b.get(view);
            if (details == null) {
                details = new a();
                b.put(view, details);
            }
            details.sessionIds.add(session.g);
        }
    }

    public static final class a {
        public final List<String> sessionIds = new ArrayList<>();
    }
}
