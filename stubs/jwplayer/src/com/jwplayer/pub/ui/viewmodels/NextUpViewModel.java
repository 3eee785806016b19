// Stand-in for the video player SDK, which no registry serves: the next-up card view model.
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;

public interface NextUpViewModel {
    void playNextPlaylistItem();

    void closeNextUpView();

    LiveData<Integer> getNextUpTimeRemaining();

    LiveData<String> getThumbnailUrl();

    LiveData<String> getTitle();

    boolean isShowingRelatedNextUps();
}
