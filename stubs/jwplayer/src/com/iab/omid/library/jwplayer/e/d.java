// Stand-in for the open measurement part of the video player SDK, which no registry serves: why a view cannot be measured, or null when it can.
package com.iab.omid.library.jwplayer.e;

import android.view.View;

public final class d {
    public static String b(View view) {
        return view.getVisibility() == View.VISIBLE ? null : "viewHidden";
    }
}
