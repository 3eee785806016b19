// Stand-in for the video player SDK, which no registry serves: the captions submenu view model.
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;

public interface CaptionsMenuViewModel {
    LiveData<Boolean> isMenuIconVisible();
}
