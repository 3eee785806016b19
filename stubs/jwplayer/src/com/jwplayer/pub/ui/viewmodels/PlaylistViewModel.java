// Stand-in for the video player SDK, which no registry serves: the playlist overlay view model.
package com.jwplayer.pub.ui.viewmodels;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

public interface PlaylistViewModel {
    void open();

    void close();

    void onPageChanged(int page, List<PlaylistItem> newItems, int initialPage);

    void onFeedClick(PlaylistItem item);

    void startAutoplayTextUpdate();

    void cancelAutoplayTextUpdate();

    void exitFullscreen();
}
