/*
 * Feeds the overlay that shows the current playlist item's title, description and image, and
 * decides when that overlay layer is visible. setup fills the text and image live data with empty
 * strings, reads autostart and the title and description flags from the config, and registers for
 * playlist, playback, setup, ad, fullscreen and cast events. Ready shows the overlay unless
 * autostart is on, and setup errors and playlist completion hide it. Before-play, play, buffer and
 * cast events ask the playback status provider whether to show it, and an active cast keeps it
 * shown. detach removes every registration and must come before release, which nulls the
 * dispatchers it uses.
 */
package com.jwplayer.ui.controls;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.BeforePlayEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.OverlayViewModel;
import com.longtailvideo.jwplayer.core.WebPlayerWrapper;
import com.longtailvideo.jwplayer.core.events.dispatchers.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.CastEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.GeneralEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.ResizeEventDispatcher;
import com.longtailvideo.jwplayer.events.types.AdEventType;
import com.longtailvideo.jwplayer.events.types.CastEventType;
import com.longtailvideo.jwplayer.events.types.FullscreenEventType;
import com.longtailvideo.jwplayer.events.types.PlayerEventType;
import com.longtailvideo.jwplayer.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.events.types.SetupEventType;

public final class OverlayViewModelImpl extends ControlsViewModel implements AdvertisingEvents.OnBeforePlayListener,
        CastingEvents.OnCastListener,
        VideoPlayerEvents.OnBufferListener,
        VideoPlayerEvents.OnFullscreenListener,
        VideoPlayerEvents.OnPlayListener,
        VideoPlayerEvents.OnPlaylistCompleteListener,
        VideoPlayerEvents.OnPlaylistItemListener,
        VideoPlayerEvents.OnReadyListener,
        VideoPlayerEvents.OnSetupErrorListener,
        OverlayViewModel {

    /**
     * Only non-null strings are stored in these three: empty strings from setup, then normalized
     * values from onPlaylistItem.
     */
    public MutableLiveData<String> titleData;
    public MutableLiveData<String> descriptionData;
    public MutableLiveData<String> imageUrlData;
    /**
     * Combine the config flags with the fullscreen state; onFullscreen recomputes both on each
     * fullscreen event.
     */
    public MutableLiveData<Boolean> titleVisible;
    public MutableLiveData<Boolean> descriptionVisible;

    /**
     * Kept so detach can remove exactly the registrations setup made.
     */
    @NonNull
    public PlaybackEventDispatcher playbackEventDispatcher;
    @NonNull
    public PlaylistEventDispatcher playlistEventDispatcher;
    @NonNull
    public AdvertisingEventDispatcher advertisingEventDispatcher;
    @NonNull
    public GeneralEventDispatcher generalEventDispatcher;
    @NonNull
    public ResizeEventDispatcher resizeEventDispatcher;
    @NonNull
    public CastEventDispatcher castingEventDispatcher;

    /**
     * Read in setup; onReady shows the overlay only when this is false.
     */
    public boolean autostart;
    /**
     * Last cast state from onCast; while true, the before-play, play, buffer and cast handlers
     * show the overlay whatever the status provider says.
     */
    public boolean castActive = false;
    private boolean displayTitle;
    private boolean displayDescription;
    @NonNull
    public WebPlayerWrapper webPlayerWrapper;

    public OverlayViewModelImpl(@NonNull WebPlayerWrapper webPlayerWrapper,
                            @NonNull PlaybackEventDispatcher playbackEventDispatcher,
                            @NonNull PlaylistEventDispatcher playlistEventDispatcher,
                            @NonNull GeneralEventDispatcher generalEventDispatcher,
                            @NonNull ControlsEventDispatcher controlsEventDispatcher,
                            @NonNull AdvertisingEventDispatcher advertisingEventDispatcher,
                            @NonNull ResizeEventDispatcher resizeEventDispatcher,
                            @NonNull CastEventDispatcher castingEventDispatcher
    ) {
        super(controlsEventDispatcher);
        this.titleData = new MutableLiveData<>();
        this.titleVisible = new MutableLiveData<>();
        this.descriptionData = new MutableLiveData<>();
        this.descriptionVisible = new MutableLiveData<>();
        this.imageUrlData = new MutableLiveData<>();

        this.playbackEventDispatcher = playbackEventDispatcher;
        this.playlistEventDispatcher = playlistEventDispatcher;
        this.advertisingEventDispatcher = advertisingEventDispatcher;
        this.generalEventDispatcher = generalEventDispatcher;
        this.resizeEventDispatcher = resizeEventDispatcher;
        this.castingEventDispatcher = castingEventDispatcher;

        this.webPlayerWrapper = webPlayerWrapper;
    }

    @Override
    public void setup(PlayerConfig playerConfig) {
        super.setup(playerConfig);
        this.autostart = playerConfig.getAutostart();

        // Observers get empty strings rather than no value until the first playlist item arrives.
        titleData.setValue("");
        descriptionData.setValue("");
        imageUrlData.setValue("");

        // The config sets the title and description visibility; onFullscreen hides both while
        // in fullscreen.
        displayTitle = playerConfig.getDisplayTitle();
        displayDescription = playerConfig.getDisplayDescription();
        titleVisible.setValue(displayTitle);
        descriptionVisible.setValue(displayDescription);

        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        playbackEventDispatcher.addListener(PlayerEventType.PLAY, this);
        playbackEventDispatcher.addListener(PlayerEventType.BUFFER, this);
        generalEventDispatcher.addListener(SetupEventType.READY, this);
        generalEventDispatcher.addListener(SetupEventType.SETUP_ERROR, this);
        advertisingEventDispatcher.addListener(AdEventType.BEFORE_PLAY, this);
        resizeEventDispatcher.addListener(FullscreenEventType.FULLSCREEN, this);
        castingEventDispatcher.addListener(CastEventType.CAST, this);
    }

    @Override
    public void detach() {
        super.detach();
        playbackEventDispatcher.removeListener(PlayerEventType.PLAY, this);
        playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        generalEventDispatcher.removeListener(SetupEventType.READY, this);
        generalEventDispatcher.removeListener(SetupEventType.SETUP_ERROR, this);
        advertisingEventDispatcher.removeListener(AdEventType.BEFORE_PLAY, this);
        playbackEventDispatcher.removeListener(PlayerEventType.BUFFER, this);
        resizeEventDispatcher.removeListener(FullscreenEventType.FULLSCREEN, this);
        castingEventDispatcher.removeListener(CastEventType.CAST, this);
    }

    @Override
    public void release() {
        super.release();

        playbackEventDispatcher = null;
        playlistEventDispatcher = null;
        advertisingEventDispatcher = null;
        generalEventDispatcher = null;
        resizeEventDispatcher = null;
        castingEventDispatcher = null;
        webPlayerWrapper = null;
    }

    @Override
    public void onBeforePlay(BeforePlayEvent event) {
        // Shown when the playback status provider asks for the overlay or a cast is active; play,
        // buffer and most cast changes apply the same rule.
        setUiLayerVisibility(webPlayerWrapper.playbackStatusProvider.get().shouldShowOverlay() || castActive);
    }

    @Override
    public void onReady(ReadyEvent event) {
        // With autostart false the overlay shows once the player is ready; with autostart true it
        // stays hidden until a playback or cast event shows it.
        setUiLayerVisibility(!autostart);
    }

    @Override
    public void onSetupError(SetupErrorEvent event) {
        setUiLayerVisibility(false);
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent event) {
        String title = event.getPlaylistItem().getTitle();
        String description = event.getPlaylistItem().getDescription();
        String thumbnail = event.getPlaylistItem().getImage();

        // Missing fields become empty strings, so views never receive null.
        title = (title == null) ? "" : title;
        description = (description == null) ? "" : description;
        thumbnail = (thumbnail == null) ? "" : thumbnail;
        // An address that begins with two slashes has no scheme, so https is prefixed to make it
        // absolute.
        if (thumbnail.startsWith("//")) {
            thumbnail = "https:" + thumbnail;
        }

        titleData.setValue(title);
        descriptionData.setValue(description);
        imageUrlData.setValue(thumbnail);
    }

    @Override
    public void onPlay(PlayEvent event) {
        setUiLayerVisibility(webPlayerWrapper.playbackStatusProvider.get().shouldShowOverlay() || castActive);
    }

    @Override
    public void onPlaylistComplete(PlaylistCompleteEvent event) {
        setUiLayerVisibility(false);
    }

    @Override
    public void onBuffer(BufferEvent event) {
        setUiLayerVisibility(webPlayerWrapper.playbackStatusProvider.get().shouldShowOverlay() || castActive);
    }

    @Override
    public void onFullscreen(FullscreenEvent event) {
        // Leaving fullscreen restores both to the config set in setup.
        titleVisible.setValue(displayTitle && !event.getFullscreen());
        descriptionVisible.setValue(displayDescription && !event.getFullscreen());
    }

    @Override
    public void onCast(CastEvent castEvent) {
        // When a cast ends while the player is paused, the overlay is shown outright instead of
        // asking the status provider, and the new cast state is stored before returning; for
        // example, active true, event inactive and state PAUSED give a visible overlay and
        // castActive false.
        if (castActive && !castEvent.isActive() && webPlayerWrapper.playerModel.state == PlayerState.PAUSED) {
            setUiLayerVisibility(true);
            castActive = castEvent.isActive();
            return;
        }
        // In all other cases the new state is stored first so the check below sees it; a cast that
        // becomes active therefore shows the overlay whatever the provider says.
        castActive = castEvent.isActive();
        setUiLayerVisibility(webPlayerWrapper.playbackStatusProvider.get().shouldShowOverlay() || castActive);
    }

    @NonNull
    @Override
    public LiveData<String> getDescription() {
        return descriptionData;
    }

    @NonNull
    @Override
    public LiveData<String> getImageUrl() {
        return imageUrlData;
    }

    @NonNull
    @Override
    public LiveData<String> getTitle() {
        return titleData;
    }

    @NonNull
    @Override
    public LiveData<Boolean> isDescriptionVisible() {
        return descriptionVisible;
    }

    @NonNull
    @Override
    public LiveData<Boolean> isTitleVisible() {
        return titleVisible;
    }
}
