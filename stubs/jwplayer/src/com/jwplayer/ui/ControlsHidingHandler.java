// Stand-in for the video player SDK, which no registry serves: shows and hides the registered UI layers.
package com.jwplayer.ui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ControlsHidingHandler {
    public final List<UiLayerListener> uiLayerListeners = new CopyOnWriteArrayList<>();

    public interface UiLayerListener {
        void showUiLayer();

        void hideUiLayer();
    }
}
