// Stand-in for the open measurement part of the video player SDK, which no registry serves: the view walkers: one for a view's children and one for the root, which knows no windows here.
package com.iab.omid.library.jwplayer.d;

import android.view.View;
import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

public final class b {
    public final a a = new ViewWalker();
    public final a b = new RootWalker();

    static JSONObject bounds(int x, int y, int width, int height) {
        try {
            return new JSONObject().put("x", x).put("y", y).put("width", width).put("height", height);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static final class ViewWalker implements a {
        @Override
        public JSONObject a(View view) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            return bounds(location[0], location[1], view.getWidth(), view.getHeight());
        }

        @Override
        public void a(View view, JSONObject json, a_2 callback, boolean isParent) {
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    callback.a(group.getChildAt(i), this, json);
                }
            }
        }
    }

    static final class RootWalker implements a {
        @Override
        public JSONObject a(View view) {
            return bounds(0, 0, 0, 0);
        }

        @Override
        public void a(View view, JSONObject json, a_2 callback, boolean isParent) {
        }
    }
}
