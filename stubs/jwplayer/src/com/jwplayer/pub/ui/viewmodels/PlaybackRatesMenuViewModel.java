// Stand-in for the video player SDK, which no registry serves: the playback rates submenu view model.
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;

public interface PlaybackRatesMenuViewModel {
    LiveData<Boolean> isMenuIconVisible();

    void onItemSelected(String item);
}
