/*
 * Keeps the audio-track submenu's state in LiveData for the UI: the track list, the selected track
 * and whether the menu icon shows. Player audio events fill the list and move the selection, and a
 * new playlist item clears all three. A user choice is sent to the track controller as its
 * position in the list. Listeners are registered in setup and removed in detach, so setup must run
 * before events can arrive; release drops the dispatchers and the controller.
 */
package com.jwplayer.ui.controls;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.controller.AudioTrackController;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AudioTrackChangedEvent;
import com.jwplayer.pub.api.events.AudioTracksEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.jwplayer.pub.ui.viewmodels.AudiotracksMenuViewModel;
import com.jwplayer.ui.UserInteractionListener;
import com.longtailvideo.jwplayer.core.events.dispatchers.AudioEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.events.types.AudioEventType;
import com.longtailvideo.jwplayer.events.types.PlaylistEventType;

import java.util.List;

public final class AudioTracksMenu extends MenuComponent<AudioTrack> implements VideoPlayerEvents.OnAudioTrackChangedListener, VideoPlayerEvents.OnAudioTracksListener, VideoPlayerEvents.OnPlaylistItemListener, AudiotracksMenuViewModel {

  /**
   * Icon visibility, held apart from the inherited menu state; it is set true only when more than
   * one track is known.
   */
  public MutableLiveData<Boolean> isMenuVisible = new MutableLiveData<>();
  public AudioEventDispatcher audioEvents;
  public PlaylistEventDispatcher playlistEvents;
  public AudioTrackController audioTrackController;

  /**
   * A public selection goes through onItemSelected, so a pick made in the UI switches the player's
   * track as well as the menu state.
   */
  @Override
  public void selectItem(AudioTrack item) {
    onItemSelected(item);
  }

  public AudioTracksMenu(@NonNull AudioEventDispatcher audioEventDispatcher, @NonNull PlaylistEventDispatcher playlistEventDispatcher,
                         @NonNull ControlsEventDispatcher controlsEventDispatcher, @NonNull UserInteractionListener userInteractionListener,
                         AudioTrackController audioTrackController) {
    super(controlsEventDispatcher, UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU, userInteractionListener);
    this.audioEvents = audioEventDispatcher;
    this.playlistEvents = playlistEventDispatcher;
    this.audioTrackController = audioTrackController;
  }

  @Override
  public void setup(PlayerConfig playerConfig) {
    super.setup(playerConfig);
    audioEvents.addListener(AudioEventType.AUDIO_TRACKS, this);
    audioEvents.addListener(AudioEventType.AUDIO_TRACK_CHANGED, this);
    playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
    isMenuVisible.setValue(false);
  }

  @Override
  public void onItemSelected(AudioTrack item) {
    super.selectItem(item);
    List<AudioTrack> items = this.items.getValue();
    Integer index = (items != null && items.contains(item)) ? items.indexOf(item) : null;
    if (index != null) {
      audioTrackController.setCurrentAudioTrack(index);
    }
  }

  @Override
  public void detach() {
    super.detach();
    audioEvents.removeListener(AudioEventType.AUDIO_TRACK_CHANGED, this);
    audioEvents.removeListener(AudioEventType.AUDIO_TRACKS, this);
    playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
  }

  @Override
  public void release() {
    super.release();
    playlistEvents = null;
    audioEvents = null;
    audioTrackController = null;
  }

  @Override
  public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
    items.setValue(null);
    selectedItem.setValue(null);
    isMenuVisible.setValue(false);
  }

  @Override
  public void onAudioTracks(AudioTracksEvent audioTracksEvent) {
    items.setValue(audioTracksEvent.getAudioTracks());
    if (!audioTracksEvent.getAudioTracks().isEmpty()) {
      selectedItem.setValue(audioTracksEvent.getAudioTracks().get(audioTracksEvent.getCurrentTrackIndex()));
    } else {
      selectedItem.setValue(null);
    }
    isMenuVisible.setValue(hasMultipleTracks());
  }

  @Override
  public void onAudioTrackChanged(AudioTrackChangedEvent audioTrackChangedEvent) {
    int trackIndex = audioTrackChangedEvent.getCurrentTrack();
    AudioTrack currentTrack = null;
    List<AudioTrack> currentTracks = items.getValue();
    if (currentTracks != null && trackIndex < currentTracks.size() && trackIndex >= 0) {
      currentTrack = currentTracks.get(trackIndex);
    }
    isMenuVisible.setValue(currentTrack != null && hasMultipleTracks());
    selectedItem.setValue(currentTrack);
  }

  private boolean hasMultipleTracks() {
    return items.getValue() != null && items.getValue().size() > 1;
  }

  @NonNull
  @Override
  public LiveData<Boolean> isMenuIconVisible() {
    return isMenuVisible;
  }
}
