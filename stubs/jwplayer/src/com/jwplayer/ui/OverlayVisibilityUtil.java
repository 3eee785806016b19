// Stand-in for the video player SDK, which no registry serves: tells the overlay obstruction listeners whether an overlay now covers the controls.
package com.jwplayer.ui;

import java.util.List;

public final class OverlayVisibilityUtil {
    public static void notifyObstructionChanged(List<OverlayObstructionListener> listeners, boolean visible) {
        for (OverlayObstructionListener listener : listeners) {
            listener.setObstructionVisible(visible);
        }
    }
}
