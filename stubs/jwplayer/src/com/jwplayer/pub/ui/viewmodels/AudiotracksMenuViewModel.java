// Stand-in for the video player SDK, which no registry serves: the audio tracks submenu view model.
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;

public interface AudiotracksMenuViewModel {
    LiveData<Boolean> isMenuIconVisible();
}
