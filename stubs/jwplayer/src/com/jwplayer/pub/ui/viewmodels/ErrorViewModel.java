// Stand-in for the video player SDK, which no registry serves: the error layer view model.
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;

public interface ErrorViewModel {
    LiveData<Integer> getErrorCode();

    LiveData<String> getErrorMessage();
}
