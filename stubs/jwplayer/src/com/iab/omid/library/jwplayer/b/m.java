// Stand-in for the open measurement part of the video player SDK, which no registry serves: an ad session: its ad view, state flags and the obstructions found over it.
package com.iab.omid.library.jwplayer.b;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class m {
    public final String g;
    public final WeakReference<View> c;
    public final List<View> friendlyObstructions = new ArrayList<>();
    public List<com.iab.omid.library.jwplayer.f.a> detectedObstructions = new ArrayList<>();
    public Object j;
    public boolean e_2;
    public boolean f_2;

    public m(String sessionId, View adView) {
        this.g = sessionId;
        this.c = new WeakReference<>(adView);
    }

    public void a(List<com.iab.omid.library.jwplayer.f.a> obstructions) {
        detectedObstructions = new ArrayList<>(obstructions);
    }
}
