/*
 * Turns player events into LiveData state for the playback controls: paused, playing, buffering
 * and complete flags, time slider and label visibility, title and description display, the cast,
 * fullscreen and play buttons, and the UI layer visibility. setup resets that state and registers
 * this object with the general, playback, playlist, seek, ad, resize and cast dispatchers, and
 * detach removes the same listeners; release then drops references. Visibility decisions combine
 * the shared PlayerStateHandler (player state, controlsHidden, controlsRequested), the inherited
 * obstruction flag and this class's own flags. pendingVisibilityUpdate and
 * pendingPlayOnInteraction carry a decision from one event, such as ready or ad break end, to a
 * later play event or user interaction.
 */
package com.jwplayer.ui.controls;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.playback.PlaybackController;
import com.jwplayer.pub.api.PlayReason;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.seeking.SeekAvailability;
import com.jwplayer.ui.ControlsHidingHandler;
import com.jwplayer.ui.UserInteractionListener;
import com.jwplayer.ui.cast.CastMenuProxy;
import com.jwplayer.ui.state.UiStateTracker;
import com.longtailvideo.jwplayer.core.PlayerStateHandler;
import com.longtailvideo.jwplayer.core.WebPlayerWrapper;
import com.longtailvideo.jwplayer.core.events.dispatchers.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.CastEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.GeneralEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.ResizeEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.SeekEventDispatcher;
import com.longtailvideo.jwplayer.events.types.AdEventType;
import com.longtailvideo.jwplayer.core.events.types.CastingEventType;
import com.longtailvideo.jwplayer.core.events.types.GeneralEventType;
import com.longtailvideo.jwplayer.core.events.types.PlaybackEventType;
import com.longtailvideo.jwplayer.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.core.events.types.ResizeEventType;
import com.longtailvideo.jwplayer.events.types.SeekEventType;
import com.longtailvideo.jwplayer.player.PlaylistController;
import com.longtailvideo.jwplayer.ui.host.PlayerUiHost;

public final class PlaybackControlsViewModel extends UiLayerMenu
    implements AdvertisingEvents.OnAdBreakEndListener,
        AdvertisingEvents.OnAdBreakStartListener,
        CastingEvents.OnCastListener,
        VideoPlayerEvents.OnBufferListener,
        VideoPlayerEvents.OnErrorListener,
        VideoPlayerEvents.OnFullscreenListener,
        VideoPlayerEvents.OnPauseListener,
        VideoPlayerEvents.OnPlayListener,
        VideoPlayerEvents.OnPlaylistCompleteListener,
        VideoPlayerEvents.OnPlaylistItemListener,
        VideoPlayerEvents.OnPlaylistListener,
        VideoPlayerEvents.OnReadyListener,
        VideoPlayerEvents.OnSeekListener,
        VideoPlayerEvents.OnSeekedListener,
        VideoPlayerEvents.OnSetupErrorListener,
        VideoPlayerEvents.OnTimeListener {
  /**
   * Set by both error callbacks and cleared only by onPlayerReset; while true, onFullscreen keeps
   * the title and description hidden.
   */
  public boolean hasError = false;
  /**
   * Maintained by onTime: a duration of exactly -1.0 marks plain live.
   */
  public boolean isLive;
  /**
   * Maintained by onTime: a duration below -1.0 marks live with DVR, where the time slider stays
   * visible.
   */
  public boolean isLiveWithDvr;
  /**
   * Raised by onPlayerReset and onAdBreakEnd and consumed by the next onPlay, which recomputes the
   * UI layer visibility once.
   */
  public boolean pendingVisibilityUpdate = false;
  /**
   * True between ad break start and end; onBuffer reads it so buffering during an ad does not show
   * the UI layer.
   */
  public boolean adBreakActive = false;
  /**
   * Raised on player reset so that the first visibility request afterwards starts playback; onPlay
   * and onPlaylistComplete clear it.
   */
  public boolean pendingPlayOnInteraction;
  public boolean castingMenuDisplayed;
  /**
   * Remembered so onPlay can reapply the cast button visibility last given to setCastAvailable.
   */
  public boolean castAvailable;
  public boolean castActive;

  public PlayerConfig playerConfig;
  public WebPlayerWrapper webPlayerWrapper;
  public CastMenuProxy castMenuProxy;

  /**
   * Shared player state read by most handlers for playerState, controlsHidden and
   * controlsRequested; it is not marked non-null here, but it is dereferenced without checks.
   */
  public final PlayerStateHandler playerState2;
  public PlaylistController playlistController;

  public PlayerUiHost playerUiHost;

  public GeneralEventDispatcher generalEventDispatcher;
  public PlaybackEventDispatcher playbackEventDispatcher;
  public PlaylistEventDispatcher playlistEventDispatcher;
  public SeekEventDispatcher seekEventDispatcher;
  public AdvertisingEventDispatcher advertisingEventDispatcher;
  public ControlsContainerViewModelImpl controlsContainerViewModel;
  public ResizeEventDispatcher resizeEventDispatcher;
  public CastEventDispatcher castingEventDispatcher;

  public MutableLiveData<Boolean> isPaused = new MutableLiveData<>();
  public MutableLiveData<Boolean> isPlaying = new MutableLiveData<>();
  public MutableLiveData<Boolean> hasPlaylistItems = new MutableLiveData<>();
  public MutableLiveData<Boolean> isTimeSliderVisible = new MutableLiveData<>();
  public MutableLiveData<Boolean> isTimeLabelVisible = new MutableLiveData<>();
  public MutableLiveData<Boolean> isComplete = new MutableLiveData<>();
  public MutableLiveData<Boolean> isBuffering = new MutableLiveData<>();
  public MutableLiveData<Boolean> isFullscreen = new MutableLiveData<>();
  public MutableLiveData<String> currentTitle = new MutableLiveData<>();
  public MutableLiveData<Boolean> displayTitle = new MutableLiveData<>();
  public MutableLiveData<String> currentDescription = new MutableLiveData<>();
  public MutableLiveData<Boolean> displayDescription = new MutableLiveData<>();
  public MutableLiveData<Boolean> isCastButtonVisible = new MutableLiveData<>();
  public MutableLiveData<Boolean> isFullscreenButtonVisible = new MutableLiveData<>();
  public MutableLiveData<Boolean> isPlayButtonVisible = new MutableLiveData<>();

  public int playlistIndex = 0;
  /**
   * Set from each playlist event; a size above one turns hasPlaylistItems on, so a size of 3 gives
   * true and a size of 1 gives false.
   */
  public int playlistSize = 0;
  public final PlaybackController playbackController;

  public PlaybackControlsViewModel(
          @NonNull final UiStateTracker uiStateTracker,
          @NonNull final WebPlayerWrapper webPlayerWrapper,
          @NonNull final PlaybackController playbackController,
          @NonNull final PlaylistController playlistController,
          @NonNull final GeneralEventDispatcher generalEventDispatcher,
          @NonNull final ControlsEventDispatcher controlsEventDispatcher,
          @NonNull final PlaybackEventDispatcher playbackEventDispatcher,
          @NonNull final PlaylistEventDispatcher playlistEventDispatcher,
          @NonNull final SeekEventDispatcher seekEventDispatcher,
          @NonNull final AdvertisingEventDispatcher advertisingEventDispatcher,
          @NonNull final ResizeEventDispatcher resizeEventDispatcher,
          @NonNull final CastEventDispatcher castingEventDispatcher,
          @NonNull final ControlsHidingHandler controlsHidingHandler,
          @NonNull final UserInteractionListener userInteractionListener,
          @NonNull final ControlsContainerViewModelImpl controlsContainerViewModel,
          final PlayerStateHandler playerState2,
          @NonNull final CastMenuProxy castMenuProxy) {
    super(
        controlsEventDispatcher,
        userInteractionListener,
        uiStateTracker,
        controlsHidingHandler,
        playerState2);

    this.playerState2 = playerState2;
    this.castMenuProxy = castMenuProxy;
    this.webPlayerWrapper = webPlayerWrapper;
    this.playbackController = playbackController;
    this.playlistController = playlistController;

    this.playbackEventDispatcher = playbackEventDispatcher;
    this.playlistEventDispatcher = playlistEventDispatcher;
    this.seekEventDispatcher = seekEventDispatcher;
    this.generalEventDispatcher = generalEventDispatcher;
    this.advertisingEventDispatcher = advertisingEventDispatcher;
    this.controlsContainerViewModel = controlsContainerViewModel;
    this.resizeEventDispatcher = resizeEventDispatcher;
    this.castingEventDispatcher = castingEventDispatcher;
  }

  @Override
  public void setup(@NonNull PlayerConfig playerConfig) {
    // Every LiveData flag is given a definite value before any listener is registered, so
    // observers never see null once setup has run; only the play button starts visible.
    super.setup(playerConfig);
    this.playerConfig = playerConfig;

    isPaused.setValue(false);
    isPlaying.setValue(false);
    hasPlaylistItems.setValue(false);
    isTimeSliderVisible.setValue(false);
    isComplete.setValue(false);
    isTimeLabelVisible.setValue(false);
    isBuffering.setValue(false);
    isFullscreen.setValue(false);
    isFullscreenButtonVisible.setValue(false);
    isPlayButtonVisible.setValue(true);

    generalEventDispatcher.addListener(GeneralEventType.READY, this);
    generalEventDispatcher.addListener(GeneralEventType.SETUP_ERROR, this);

    playbackEventDispatcher.addListener(PlaybackEventType.ERROR, this);
    playbackEventDispatcher.addListener(PlaybackEventType.PLAY, this);
    playbackEventDispatcher.addListener(PlaybackEventType.PAUSE, this);
    playbackEventDispatcher.addListener(PlaybackEventType.BUFFER, this);

    playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
    playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
    playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST, this);

    seekEventDispatcher.addListener(SeekEventType.SEEKED, this);
    seekEventDispatcher.addListener(SeekEventType.SEEK, this);
    seekEventDispatcher.addListener(SeekEventType.TIME, this);

    advertisingEventDispatcher.addListener(AdEventType.AD_BREAK_START, this);
    advertisingEventDispatcher.addListener(AdEventType.AD_BREAK_END, this);

    resizeEventDispatcher.addListener(ResizeEventType.FULLSCREEN, this);

    castingEventDispatcher.addListener(CastingEventType.CAST, this);

    // Title and description stay empty until the first playlist item event supplies them.
    currentTitle.setValue("");
    currentDescription.setValue("");
    displayTitle.setValue(playerConfig.getDisplayTitle());
    displayDescription.setValue(playerConfig.getDisplayDescription());

    castActive = false;
    // Read once from the UI config at setup.
    castingMenuDisplayed = playerConfig.getUiConfig().isCastingMenuDisplayed();
  }

  public void playFromInteraction() {
    // Play is requested first and the interaction is reported afterwards.
    playbackController.play(PlayReason.INTERACTION);
    notifyUserInteraction();
  }

  public void onVisibilityRequested(boolean requestedUiLayerVisibility) {
    // Ignore the request in the error or complete state, or while the hiding handler blocks changes
    if (controlsHidingHandler != null) {
      // Without a hiding handler none of these checks apply and every request goes through.
      PlayerState playerState = playerState2.playerState;
      if (playerState == PlayerState.ERROR
          || playerState == PlayerState.COMPLETE
          || controlsHidingHandler.casting
          || controlsHidingHandler.alwaysVisible) {
        return;
      }
    }

    setUiLayerVisibility(requestedUiLayerVisibility);
    // Only a request to show counts as user interaction; a request to hide does not.
    if (requestedUiLayerVisibility) {
      notifyUserInteraction();
    }
    // After a reset, the first request consumes the flag and starts playback. For example, onReady
    // followed by a tap both shows the UI layer and plays, while a second tap only changes
    // visibility.
    if (pendingPlayOnInteraction) {
      pendingPlayOnInteraction = false;
      playbackController.play(PlayReason.INTERACTION);
      notifyUserInteraction();
    }
  }

  @Override
  public void detach() {
    // Removes the same listeners setup added.
    super.detach();
    // Mirrors every registration made in setup. Clearing playerConfig afterwards means handlers
    // that read it depend on setup being run again.
    generalEventDispatcher.removeListener(GeneralEventType.SETUP_ERROR, this);
    generalEventDispatcher.removeListener(GeneralEventType.READY, this);
    playbackEventDispatcher.removeListener(PlaybackEventType.PLAY, this);
    playbackEventDispatcher.removeListener(PlaybackEventType.PAUSE, this);
    playbackEventDispatcher.removeListener(PlaybackEventType.ERROR, this);
    playbackEventDispatcher.removeListener(PlaybackEventType.BUFFER, this);
    playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
    playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST, this);
    seekEventDispatcher.removeListener(SeekEventType.SEEK, this);
    seekEventDispatcher.removeListener(SeekEventType.SEEKED, this);
    seekEventDispatcher.removeListener(SeekEventType.TIME, this);
    advertisingEventDispatcher.removeListener(AdEventType.AD_BREAK_START, this);
    advertisingEventDispatcher.removeListener(AdEventType.AD_BREAK_END, this);
    resizeEventDispatcher.removeListener(ResizeEventType.FULLSCREEN, this);
    castingEventDispatcher.removeListener(CastingEventType.CAST, this);

    playerConfig = null;
  }

  @Override
  public void release() {
    // Runs after detach, which still needs the dispatchers cleared here.
    super.release();
    webPlayerWrapper = null;
    playlistController = null;
    playbackEventDispatcher = null;
    playlistEventDispatcher = null;
    seekEventDispatcher = null;
    generalEventDispatcher = null;
    advertisingEventDispatcher = null;
    resizeEventDispatcher = null;
    castMenuProxy = null;
  }

  @Override
  public void onReady(@NonNull ReadyEvent event) {
    // A ready event resets the controls to a paused, ready-to-play state rather than reading
    // anything from the event.
    onPlayerReset();
  }

  @Override
  public void onSetupError(@NonNull SetupErrorEvent event) {
    hasError = true;
    resetState();
  }

  @Override
  public void onPlaylist(@NonNull PlaylistEvent event) {
    // Only the size is kept; onPlay, onPause and onCast read it to derive hasPlaylistItems.
    playlistSize = event.getPlaylist().size();
  }

  @Override
  public void onPlaylistItem(@NonNull PlaylistItemEvent event) {
    // Missing title or description becomes an empty string, so observers receive text and never
    // null.
    String title = event.getPlaylistItem().getTitle();
    if (title == null) {
      title = "";
    }
    String description = event.getPlaylistItem().getDescription();
    if (description == null) {
      description = "";
    }
    currentTitle.setValue(title);
    currentDescription.setValue(description);
    playlistIndex = event.getIndex();

    // The inherited flag is cleared directly instead of through setObstructionVisible, so no
    // visibility recompute happens here.
    isObstructionVisible = false;
  }

  @Override
  public void onPlay(@NonNull PlayEvent event) {
    pendingPlayOnInteraction = false;
    isPlayButtonVisible.setValue(false);
    isPaused.setValue(false);
    isPlaying.setValue(true);
    // For live streams the slider and labels are left as onTime set them.
    if (!isLive) {
      isTimeSliderVisible.setValue(true);
      isTimeLabelVisible.setValue(true);
    }
    isBuffering.setValue(false);
    isComplete.setValue(false);
    boolean hasPlaylistItems = playlistSize > 1;
    this.hasPlaylistItems.setValue(hasPlaylistItems);

    // The title and description follow the config only outside ad mode; during an ad both are
    // hidden.
    displayTitle.setValue(playerConfig.getDisplayTitle()
        && !webPlayerWrapper.modelSupplier.get().isAdMode());
    displayDescription.setValue(playerConfig.getDisplayDescription()
        && !webPlayerWrapper.modelSupplier.get().isAdMode());

    // Applies the stored availability as is, without setCastAvailable's player-state check.
    isCastButtonVisible.setValue(castAvailable);
    // Visibility is recomputed on the first play after a reset or an ad break: hidden if the
    // controls are hidden or an obstruction is showing, otherwise shown.
    if (pendingVisibilityUpdate) {
      pendingVisibilityUpdate = false;
      boolean visible = !(playerState2.controlsHidden || isObstructionVisible);
      setUiLayerVisibility(visible);
      notifyUserInteraction();
    }
  }

  @Override
  public void onPause(@NonNull PauseEvent event) {
    // Pausing shows the UI layer unless the controls are hidden or an obstruction is showing.
    boolean visible = !(playerState2.controlsHidden || isObstructionVisible);
    setUiLayerVisibility(visible);
    isPaused.setValue(true);
    isPlaying.setValue(false);
    isBuffering.setValue(false);
    isComplete.setValue(false);
    boolean hasPlaylistItems = playlistSize > 1;
    this.hasPlaylistItems.setValue(hasPlaylistItems);
    if (!isLive) {
      isTimeSliderVisible.setValue(true);
      isTimeLabelVisible.setValue(true);
    }
  }

  @Override
  public void onBuffer(@NonNull BufferEvent event) {
    // Same rule as pause, plus the UI layer stays hidden during an ad break.
    boolean visible = !playerState2.controlsHidden && !isObstructionVisible && !adBreakActive;
    setUiLayerVisibility(visible);

    isComplete.setValue(false);
    isPaused.setValue(false);
    isPlaying.setValue(false);
    isBuffering.setValue(true);
  }

  @Override
  public void onError(@NonNull ErrorEvent event) {
    hasError = true;
    resetState();
  }

  @Override
  public void onTime(@NonNull TimeEvent event) {
    // Skips updates that would not change the live mode. Traced: a first duration of -5.0 sets
    // isLiveWithDvr, shows the slider and labels and clears isLive. A duration of -1.0 clears
    // isLiveWithDvr, sets isLive and hides them, and a repeat of -1.0 returns early. A duration of
    // 120.0 clears both flags and leaves the slider as it was.
    if ((event.getDuration() == -1.0 && isLive) || (event.getDuration() < -1.0 && isLiveWithDvr)) {
      return;
    }
    if (event.getDuration() < -1.0) {
      isLiveWithDvr = true;
      isTimeSliderVisible.setValue(true);
      isTimeLabelVisible.setValue(true);
    } else {
      isLiveWithDvr = false;
    }
    if (event.getDuration() == -1.0) {
      isLive = true;
      isTimeSliderVisible.setValue(false);
      isTimeLabelVisible.setValue(false);
    } else {
      isLive = false;
    }
  }

  @Override
  public void onPlaylistComplete(@NonNull PlaylistCompleteEvent event) {
    // Completion cancels any play that was waiting for user interaction.
    pendingPlayOnInteraction = false;
    boolean visible = !(playerState2.controlsHidden || isObstructionVisible);
    setUiLayerVisibility(visible);
    isComplete.setValue(true);
    isPaused.setValue(false);
    isPlaying.setValue(false);
    // At the end of the playlist, all playback controls are hidden, including the play button, and
    // title and description return to their config values.
    hasPlaylistItems.setValue(false);
    isTimeSliderVisible.setValue(false);
    isTimeLabelVisible.setValue(false);
    isBuffering.setValue(false);
    displayTitle.setValue(playerConfig.getDisplayTitle());
    displayDescription.setValue(playerConfig.getDisplayDescription());
    isPlayButtonVisible.setValue(false);
  }

  @Override
  public void setObstructionVisible(boolean isVisible) {
    // An unchanged value returns early, so repeated calls do not recompute visibility.
    if (isObstructionVisible == isVisible) {
      return;
    }
    super.setObstructionVisible(isVisible);
    // The visibility is recomputed from the player state after the superclass stores the new flag,
    // because shouldShowUiLayer reads that flag.
    boolean visible = shouldShowUiLayer();
    setUiLayerVisibility(visible);
  }

  @Override
  public void onAdBreakStart(@NonNull AdBreakStartEvent event) {
    // Stays set until onAdBreakEnd; the UI layer is hidden for the duration of the break.
    adBreakActive = true;
    isPlayButtonVisible.setValue(false);
    setUiLayerVisibility(false);
  }

  @Override
  public void onFullscreen(@NonNull FullscreenEvent event) {
    // The fullscreen button visibility mirrors the fullscreen state itself.
    isFullscreenButtonVisible.setValue(event.getFullscreen());
    isFullscreen.setValue(event.getFullscreen());
    // After an error, the title and description stay hidden even though the config enables them.
    displayTitle.setValue(playerConfig.getDisplayTitle() && !hasError);
    displayDescription.setValue(playerConfig.getDisplayDescription() && !hasError);
  }

  /**
   * Shared by both error callbacks. The visibility comes from shouldShowUiLayer, which includes
   * the ERROR state, so the UI layer shows unless the controls are hidden or obstructed.
   */
  private void resetState() {
    boolean visible = shouldShowUiLayer();

    setUiLayerVisibility(visible);

    hasPlaylistItems.setValue(false);
    isTimeSliderVisible.setValue(false);
    isTimeLabelVisible.setValue(false);
    isComplete.setValue(false);
    isBuffering.setValue(false);
    isPaused.setValue(false);
    isPlaying.setValue(false);
    isCastButtonVisible.setValue(false);
    isPlayButtonVisible.setValue(false);
  }

  public void setCastAvailable(boolean isAvailable) {
    this.castAvailable = isAvailable;
    // Even when casting is available, the button stays hidden while the player is in ERROR or
    // IDLE.
    isCastButtonVisible.setValue(
        isAvailable
            && playerState2.playerState != PlayerState.ERROR
            && playerState2.playerState != PlayerState.IDLE);
  }

  @Override
  public void onCast(@NonNull CastEvent event) {
    // Slider and labels are hidden only if playback had completed. Buffering is assumed while
    // casting; if the cast ended, the state switches to paused. Example: with the playlist
    // complete and cast turning inactive, the slider is hidden, isComplete becomes false and
    // isPaused becomes true.
    Boolean isComplete = this.isComplete.getValue();
    boolean visible = isComplete != null && isComplete;
    this.hasPlaylistItems.setValue(playlistSize > 1);
    this.isTimeSliderVisible.setValue(!visible);
    this.isTimeLabelVisible.setValue(!visible);
    this.isComplete.setValue(false);
    this.isPaused.setValue(false);
    this.isPlaying.setValue(false);
    this.isBuffering.setValue(true);
    castActive = event.isActive();

    if (!castActive) {
      this.isPaused.setValue(true);
      this.isPlaying.setValue(false);
      this.isBuffering.setValue(false);
    }

    boolean uiVisible = shouldShowUiLayer();
    setUiLayerVisibility(uiVisible);
  }

  public boolean shouldShowUiLayer() {
    final PlayerState playerState = playerState2.playerState;
    // The UI layer shows in BUFFERING, ERROR, PAUSED or COMPLETE, or when controls are requested,
    // but never while the controls are hidden or an obstruction is visible. PAUSED with neither
    // blocker gives true; PLAYING without a request gives false.
    return (playerState == PlayerState.BUFFERING
            || playerState == PlayerState.ERROR
            || playerState2.controlsRequested
            || playerState == PlayerState.PAUSED
            || playerState == PlayerState.COMPLETE)
        && !playerState2.controlsHidden
        && !isObstructionVisible;
  }

  public void onPlayerReset() {
    hasError = false;
    isObstructionVisible = false;

    // Both deferred flags are raised here: the next visibility request plays, and the next play
    // event recomputes visibility.
    pendingPlayOnInteraction = true;
    castActive = false;

    pendingVisibilityUpdate = true;
    isPaused.setValue(true);
    isPlaying.setValue(false);
    isComplete.setValue(false);
    isBuffering.setValue(false);

    hasPlaylistItems.setValue(false);
    isTimeSliderVisible.setValue(false);
    isTimeLabelVisible.setValue(false);

    isPlayButtonVisible.setValue(true);
    displayTitle.setValue(false);
    displayDescription.setValue(false);
    isCastButtonVisible.setValue(false);

    // The UI layer is forced visible regardless of shouldShowUiLayer, so a freshly ready player
    // shows its play button.
    setUiLayerVisibility(true);
  }

  @Override
  public void onSeek(@NonNull SeekEvent event) {
    SeekAvailability seekAvailability = webPlayerWrapper.seekAvailability;
    // When seeking is unavailable, or its availability is unknown, the UI layer is hidden during
    // the seek; onSeeked shows it again under the same condition.
    if (seekAvailability == null || !seekAvailability.isAvailable()) {
      setUiLayerVisibility(false);
    }
  }

  @Override
  public void onSeeked(@NonNull SeekedEvent event) {
    SeekAvailability seekAvailability = webPlayerWrapper.seekAvailability;
    if (seekAvailability == null || !seekAvailability.isAvailable()) {
      setUiLayerVisibility(true);
    }
  }

  @Override
  public void onAdBreakEnd(@NonNull AdBreakEndEvent event) {
    adBreakActive = false;
    // Visibility is not restored here; it is deferred to the next onPlay.
    pendingVisibilityUpdate = true;
  }
}
