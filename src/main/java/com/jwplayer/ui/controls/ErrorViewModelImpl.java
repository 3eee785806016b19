/*
 * Holds the current error message and code as LiveData and shows the error UI layer when a setup
 * error or playback error arrives. setup registers the three listeners and resets the values,
 * detach removes them, and release drops the dispatcher references, so setup has to run before any
 * error is received. An empty message with code -1 stands for no error, and a new playlist item
 * restores that state and hides the layer.
 */
package com.jwplayer.ui.controls;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.ErrorViewModel;
import com.longtailvideo.jwplayer.core.events.dispatchers.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.GeneralEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.events.types.PlayerEventType;
import com.longtailvideo.jwplayer.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.events.types.SetupEventType;

public final class ErrorViewModelImpl extends ControlsViewModel
        implements VideoPlayerEvents.OnErrorListener,
        VideoPlayerEvents.OnPlaylistItemListener,
        VideoPlayerEvents.OnSetupErrorListener,
        ErrorViewModel {
    public PlaybackEventDispatcher playbackEventDispatcher;
    public PlaylistEventDispatcher playlistEventDispatcher;
    public MutableLiveData<String> errorMessage;
    public MutableLiveData<Integer> errorCode;
    public GeneralEventDispatcher generalEventDispatcher;

    public ErrorViewModelImpl(@NonNull GeneralEventDispatcher generalEventDispatcher,
                              @NonNull ControlsEventDispatcher controlsEventDispatcher,
                              @NonNull PlaybackEventDispatcher playbackEventDispatcher,
                              @NonNull PlaylistEventDispatcher playlistEventDispatcher
    ) {
        super(controlsEventDispatcher);
        this.playbackEventDispatcher = playbackEventDispatcher;
        this.playlistEventDispatcher = playlistEventDispatcher;
        this.generalEventDispatcher = generalEventDispatcher;
        // Both LiveData objects start with no value; setup gives them the empty message and the -1
        // code.
        errorMessage = new MutableLiveData<>();
        errorCode = new MutableLiveData<>();
    }

    @Override
    public void setup(PlayerConfig playerConfig) {
        super.setup(playerConfig);
        generalEventDispatcher.addListener(SetupEventType.SETUP_ERROR, this);
        playbackEventDispatcher.addListener(PlayerEventType.ERROR, this);
        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        // These are reset to the no-error values each time setup runs, so a fresh setup does not
        // show an earlier error.
        errorMessage.setValue("");
        errorCode.setValue(-1);
    }

    @Override
    public void detach() {
        super.detach();
        generalEventDispatcher.removeListener(SetupEventType.SETUP_ERROR, this);
        playbackEventDispatcher.removeListener(PlayerEventType.ERROR, this);
        playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    @Override
    public void release() {
        super.release();
        // Only the dispatcher references are dropped here, while removing the listeners happens in
        // detach, which still needs them.
        playbackEventDispatcher = null;
        playlistEventDispatcher = null;
        generalEventDispatcher = null;
    }

    @Override
    public void onSetupError(SetupErrorEvent setupErrorEvent) {
        // Setup errors take their code from getCode, while playback errors below use getErrorCode,
        // and both fill the same LiveData.
        errorMessage.setValue(setupErrorEvent.getMessage());
        errorCode.setValue(setupErrorEvent.getCode());
        // The layer is shown after the message and code are set, so observers that react to
        // visibility already see the new values.
        setUiLayerVisibility(true);
    }

    @Override
    public void onError(ErrorEvent errorEvent) {
        errorMessage.setValue(errorEvent.getMessage());
        errorCode.setValue(errorEvent.getErrorCode());
        setUiLayerVisibility(true);
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // Moving to a new item hides the error and goes back to the no-error values.
        setUiLayerVisibility(false);
        errorMessage.setValue("");
        errorCode.setValue(-1);
    }

    @NonNull
    @Override
    public LiveData<Integer> getErrorCode() {
        return errorCode;
    }

    @NonNull
    @Override
    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }
}
