// Stand-in for the video player SDK, which no registry serves: the chapters view model.
package com.jwplayer.pub.ui.viewmodels;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.ui.models.VttCue;

import java.util.List;

public interface ChaptersViewModel {
    LiveData<String> getCurrentChapterTitle();

    LiveData<Boolean> isChapterTitleVisible();

    Bitmap getThumbnailForChapter(VttCue vttCue);

    LiveData<List<VttCue>> getChapterList();

    LiveData<Boolean> isFullScreen();

    void showChapterMenu();

    void hideChapterMenu();

    void seekToChapter(VttCue chapter);

    boolean isChaptersAvailable();
}
