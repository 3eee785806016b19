// Stand-in for the video player SDK, which no registry serves: a view that may cover an ad, with its purpose.
package com.jwplayer.pub.api;

import android.view.View;

public class FriendlyAdObstruction {
    public enum Purpose {
        OTHER
    }

    private final View view;
    private final Purpose purpose;
    private final String reason;

    public FriendlyAdObstruction(View view, Purpose purpose, String reason) {
        this.view = view;
        this.purpose = purpose;
        this.reason = reason;
    }

    public View getView() {
        return view;
    }
}
