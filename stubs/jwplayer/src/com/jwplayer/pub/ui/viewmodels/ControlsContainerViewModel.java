// Stand-in for the video player SDK, which no registry serves: the controls container view model.
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;

public interface ControlsContainerViewModel {
    void setSubtitleViewVisibility(boolean subtitleViewVisibility);

    boolean getIsInitialized();

    LiveData<Boolean> isAdPlaying();

    LiveData<Boolean> isSubtitleViewVisible();

    void dispatchDisplayClick();
}
