// Stand-in for the video player SDK, which no registry serves: the quality submenu: the quality levels and the selected one.
package com.jwplayer.ui.controls;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.ui.UserInteractionListener;
import com.longtailvideo.jwplayer.core.events.dispatchers.ControlsEventDispatcher;

public final class QualitySubmenuViewModel extends MenuComponent<QualityLevel> {
    public QualitySubmenuViewModel(ControlsEventDispatcher controlsEventDispatcher, UserInteractionListener userInteractionListener) {
        super(controlsEventDispatcher, UiGroup.SETTINGS_QUALITY_SUBMENU, userInteractionListener);
    }
}
