package com.selrorel.websdk;

import android.view.Window;

/**
 * What the web view delegate needs from the screen that shows it: an activity gives these
 * directly, a fragment forwards them to its activity.
 */
public interface WebViewHost {
    Window getWindow();

    int getRequestedOrientation();

    void setRequestedOrientation(int requestedOrientation);

    /** Closes the web app. */
    void finish();
}
