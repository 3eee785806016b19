// Stand-in for the open measurement part of the video player SDK, which no registry serves: a view found covering an ad.
package com.iab.omid.library.jwplayer.f;

import android.view.View;

import java.lang.ref.WeakReference;

public final class a {
    public final WeakReference<View> view;

    public a(View view) {
        this.view = new WeakReference<>(view);
    }
}
