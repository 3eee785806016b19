/*
 * Exposes chapter data to the UI by handing out the ChapterTracker's LiveData for the current
 * title, its visibility and the cue list. It gets chapter thumbnails from the
 * ThumbnailImageManager, keyed by each cue's start time, and sends chapter seeks to the
 * PlaybackController. It keeps its own fullscreen flag, which follows resize-dispatcher fullscreen
 * events from setup until detach. chapterMenuVisible is recomputed whenever the controls
 * visibility or the UI layer visibility changes, so the menu only shows while the controls are not
 * explicitly hidden.
 */
package com.jwplayer.ui.controls;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.playback.PlaybackController;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.models.VttCue;
import com.jwplayer.pub.ui.viewmodels.ChaptersViewModel;
import com.jwplayer.thumbnails.ThumbnailImageManager;
import com.jwplayer.ui.util.vtt.ChapterTracker;
import com.longtailvideo.jwplayer.core.events.dispatchers.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.ResizeEventDispatcher;
import com.longtailvideo.jwplayer.core.events.types.ResizeEventType;

import java.util.List;

public final class ChaptersViewModelImpl extends ControlsViewModel implements VideoPlayerEvents.OnFullscreenListener, ChaptersViewModel {
  public final PlaybackController playbackController;
  public ResizeEventDispatcher resizeEventDispatcher;
  public ChapterTracker chaptersManager;
  public ThumbnailImageManager thumbnailImageManager;

  public MutableLiveData<Boolean> fullScreenState = new MutableLiveData<>(false);
  /**
   * Derived flag, never set directly by callers; both visibility overrides below rewrite it before
   * delegating to the superclass.
   */
  public MutableLiveData<Boolean> chapterMenuVisible = new MutableLiveData<>(false);

  public ChaptersViewModelImpl(@NonNull ControlsEventDispatcher internalControlsEventDispatcher,
                        ResizeEventDispatcher resizeEventDispatcher,
                        ChapterTracker chaptersManager,
                        ThumbnailImageManager thumbnailImageManager,
                        PlaybackController playbackController) {
    super(internalControlsEventDispatcher);
    this.resizeEventDispatcher = resizeEventDispatcher;
    this.chaptersManager = chaptersManager;
    this.thumbnailImageManager = thumbnailImageManager;
    this.playbackController = playbackController;
  }

  @Override
  public LiveData<String> getCurrentChapterTitle() {
    return chaptersManager.chapterText;
  }

  @Override
  public LiveData<Boolean> isChapterTitleVisible() {
    return chaptersManager.chapterVisible;
  }

  @Override
  public Bitmap getThumbnailForChapter(VttCue vttCue) {
    return thumbnailImageManager.getThumbnail(vttCue.getStartTime());
  }

  @Override
  public LiveData<List<VttCue>> getChapterList() {
    return chaptersManager.cues;
  }

  @Override
  public LiveData<Boolean> isFullScreen() {
    return fullScreenState;
  }

  @Override
  public void showChapterMenu() {
    setUiLayerVisibility(true);
    // Opening and closing the menu are paired with onMenuOpened/onMenuClosed on the playback
    // controller, so show and hide calls should stay balanced.
    playbackController.onMenuOpened();
  }

  @Override
  public void hideChapterMenu() {
    setUiLayerVisibility(false);
    playbackController.onMenuClosed();
  }

  @Override
  public void seekToChapter(VttCue chapter) {
    // The cue's start time is widened to double because seek takes seconds as a double; a cue
    // starting at 90 seeks to 90.0.
    playbackController.seek((double) chapter.getStartTime());
  }

  @Override
  public boolean isChaptersAvailable() {
    // A list that was never set (null) and an empty list both count as no chapters; a list holding
    // one cue returns true.
    return (getChapterList().getValue() != null) &&  !getChapterList().getValue().isEmpty();
  }

  @Override
  public void setup(@NonNull PlayerConfig playerConfig) {
    super.setup(playerConfig);
    // The listener added here is removed in detach, so setup and detach should be called in pairs
    // to avoid duplicate fullscreen callbacks.
    resizeEventDispatcher.addListener(ResizeEventType.FULLSCREEN, this);
  }

  @Override
  public void onFullscreen(@NonNull FullscreenEvent event) {
    fullScreenState.setValue(event.getFullscreen());
  }

  @Override
  public void setControlsVisible(Boolean isVisible) {
    Boolean isUiLayerVisible = isUiLayerVisible().getValue();
    // A UI layer visibility that was never set is read as hidden.
    isUiLayerVisible  = isUiLayerVisible == null ? false : isUiLayerVisible;

    // Hiding the controls always hides the menu. Showing them, or passing null, restores the menu
    // only if the UI layer is already visible: with isVisible true and the UI layer visible, the
    // menu becomes true.
    if (isVisible != null && !isVisible) {
      chapterMenuVisible.setValue(false);
    } else {
      chapterMenuVisible.setValue(isUiLayerVisible);
    }
    super.setControlsVisible(isVisible);
  }

  @Override
  public void setUiLayerVisibility(Boolean isVisible) {
    boolean visible = isVisible == null ? false : isVisible;

    Boolean isUiLayerVisible = controlsVisible.getValue();
    // Only an explicit false for controlsVisible blocks the menu; null controls visibility lets
    // the requested value through, and a null request is read as false.
    if (isUiLayerVisible != null && !isUiLayerVisible) {
      chapterMenuVisible.setValue(false);
    } else {
      chapterMenuVisible.setValue(visible);
    }
    super.setUiLayerVisibility(isVisible);
  }

  @Override
  public void detach() {
    super.detach();
    // detach reads resizeEventDispatcher, which release clears, so detach must run before release.
    resizeEventDispatcher.removeListener(ResizeEventType.FULLSCREEN, this);
  }

  @Override
  public void release() {
    super.release();
    resizeEventDispatcher = null;
    thumbnailImageManager =null;
  }

}
