/*
 * Mirrors the captions submenu's state for the UI: the selectable captions, the selected one and
 * the menu icon's visibility. The CAPTIONS_LIST event narrows the player's tracks to the CAPTIONS
 * kind, and CAPTIONS_CHANGED moves the selection by index into that narrowed list. A new playlist
 * item clears both. A user pick is forwarded to the caption controller as a position in the
 * narrowed list. Listeners are added in setup and removed in detach, which also empties the list
 * and the selection.
 */
package com.jwplayer.ui.controls;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.jwplayer.controller.CaptionController;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.ui.viewmodels.CaptionsMenuViewModel;
import com.jwplayer.ui.UserInteractionListener;
import com.longtailvideo.jwplayer.core.events.dispatchers.CaptionsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.events.types.CaptionsEventType;
import com.longtailvideo.jwplayer.events.types.PlaylistEventType;

import java.util.ArrayList;
import java.util.List;

public final class CaptionsMenu extends MenuComponent<Caption> implements VideoPlayerEvents.OnCaptionsChangedListener, VideoPlayerEvents.OnCaptionsListListener, VideoPlayerEvents.OnPlaylistItemListener, CaptionsMenuViewModel {

  public CaptionsEventDispatcher captionsEvents;
  public PlaylistEventDispatcher playlistEvents;
  public CaptionController captionController;

  @Override
  public void selectItem(Caption item) {
    onItemSelected(item);
  }

  public CaptionsMenu(@NonNull CaptionsEventDispatcher captionsEventDispatcher, @NonNull PlaylistEventDispatcher playlistEventDispatcher,
                      @NonNull ControlsEventDispatcher controlsEventDispatcher, @NonNull UserInteractionListener userInteractionListener,
                      CaptionController captionController) {
    super(controlsEventDispatcher, UiGroup.SETTINGS_CAPTIONS_SUBMENU, userInteractionListener);
    this.captionsEvents = captionsEventDispatcher;
    playlistEvents = playlistEventDispatcher;
    this.captionController = captionController;
  }

  @Override
  public void setup(PlayerConfig playerConfig) {
    super.setup(playerConfig);
    captionsEvents.addListener(CaptionsEventType.CAPTIONS_CHANGED, this);
    captionsEvents.addListener(CaptionsEventType.CAPTIONS_LIST, this);
    playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
    // menuIconVisible is inherited; starting it false keeps the icon hidden until a caption list
    // with more than one entry arrives.
    this.menuIconVisible.setValue(false);
  }

  @Override
  public void onItemSelected(Caption item) {
    super.selectItem(item);
    List<Caption> captions = items.getValue();
    if (item == null || captions == null) {
      return;
    }
    int index = captions.indexOf(item);
    captionController.setCurrentCaptions(Math.max(0, index));
  }

  @Override
  public void detach() {
    super.detach();
    playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    captionsEvents.removeListener(CaptionsEventType.CAPTIONS_CHANGED, this);
    captionsEvents.removeListener(CaptionsEventType.CAPTIONS_LIST, this);
    items.setValue(null);
    selectedItem.setValue(null);
  }

  @Override
  public void release() {
    super.release();
    playlistEvents = null;
    captionsEvents = null;
    captionController = null;
  }

  @Override
  public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
    items.setValue(null);
    selectedItem.setValue(null);
    menuIconVisible.setValue(false);
  }

  @Override
  public void onCaptionsList(CaptionsListEvent captionsListEvent) {
    List<Caption> captions = new ArrayList<>();
    for (Caption caption : captionsListEvent.getCaptions()) {
      if (caption.getKind() == CaptionType.CAPTIONS) {
        captions.add(caption);
      }
    }
    items.setValue(captions);
    menuIconVisible.setValue(captions.size() > 1);
    int index = captionsListEvent.getCurrentCaptionIndex();
    if (captions.size() > 0 && index >= 0 && index < captions.size()) {
      Caption currentTrack = captions.get(index);
      selectedItem.setValue(currentTrack);
    } else {
      selectedItem.setValue(null);
    }
  }

  @Override
  public void onCaptionsChanged(CaptionsChangedEvent captionsChangedEvent) {
    int i = captionsChangedEvent.getCurrentTrack();
    if (items.getValue() != null && i >= 0 && i < items.getValue().size()) {
      selectedItem.setValue(items.getValue().get(i));
    }
  }

  @NonNull
  @Override
  public LiveData<Boolean> isMenuIconVisible() {
    return menuIconVisible;
  }
}
