// Stand-in for the open measurement part of the video player SDK, which no registry serves: walks a view and its children, describing each as JSON.
package com.iab.omid.library.jwplayer.d;

import android.view.View;

import org.json.JSONObject;

public interface a {
    JSONObject a(View view);

    void a(View view, JSONObject json, a_2 callback, boolean isParent);

    interface a_2 {
        void a(View view, a walker, JSONObject parentJson);
    }
}
