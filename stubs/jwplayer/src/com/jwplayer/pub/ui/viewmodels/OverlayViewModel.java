// Stand-in for the video player SDK, which no registry serves: the title overlay view model.
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;

public interface OverlayViewModel {
    LiveData<String> getDescription();

    LiveData<String> getImageUrl();

    LiveData<String> getTitle();

    LiveData<Boolean> isDescriptionVisible();

    LiveData<Boolean> isTitleVisible();
}
