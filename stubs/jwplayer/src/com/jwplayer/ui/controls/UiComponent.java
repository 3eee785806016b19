// Stand-in for the video player SDK, which no registry serves: the base of the controls that report user interaction and UI state.
package com.jwplayer.ui.controls;

import com.jwplayer.ui.UserInteractionListener;
import com.jwplayer.ui.state.UiStateTracker;
import com.longtailvideo.jwplayer.core.events.dispatchers.ControlsEventDispatcher;

public abstract class UiComponent extends ControlsViewModel {
    public final UserInteractionListener userInteractionListener;
    public final UiStateTracker uiStateTracker;

    public UiComponent(ControlsEventDispatcher controlsEventDispatcher, UserInteractionListener userInteractionListener,
                       UiStateTracker uiStateTracker) {
        super(controlsEventDispatcher);
        this.userInteractionListener = userInteractionListener;
        this.uiStateTracker = uiStateTracker;
    }

    public void notifyUserInteraction() {
        userInteractionListener.onUserInteraction();
    }
}
