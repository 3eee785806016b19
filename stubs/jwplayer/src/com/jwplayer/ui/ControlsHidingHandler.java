// Stand-in for the video player SDK, which no registry serves: shows and hides the registered UI layers and keeps what the menus report.
package com.jwplayer.ui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ControlsHidingHandler {
    public final List<UiLayerListener> uiLayerListeners = new CopyOnWriteArrayList<>();
    public boolean casting;
    public boolean alwaysVisible;
    public boolean uiLayerVisible;
    public boolean settingsMenuVisible;

    public void onUiLayerVisibilityChanged(boolean visible) {
        uiLayerVisible = visible;
    }

    public void onSettingsMenuVisibilityChanged(boolean visible) {
        settingsMenuVisible = visible;
    }

    public interface UiLayerListener {
        void showUiLayer();

        void hideUiLayer();
    }
}
