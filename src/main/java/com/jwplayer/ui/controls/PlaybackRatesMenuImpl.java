/*
 * Backs the playback-speed submenu: it turns the configured rates into an ascending list of
 * strings, tracks which rate is selected and decides whether the menu icon shows. setup registers
 * for rate-change, playlist-item and time events and fills the list. Each new playlist item
 * rebuilds the list from the player's current config. Time events hide the icon while the duration
 * is -1. Choosing an entry parses its string back to a float for the playback controller; detach
 * removes the three listeners and release drops the references, so detach must come first.
 */
package com.jwplayer.ui.controls;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.PlaybackRatesMenuViewModel;
import com.jwplayer.ui.UserInteractionListener;
import com.longtailvideo.jwplayer.events.types.PlayerEventType;
import com.longtailvideo.jwplayer.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.events.types.SeekEventType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PlaybackRatesMenuImpl extends MenuComponent implements PlaybackRatesMenuViewModel, VideoPlayerEvents.OnPlaybackRateChangedListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnTimeListener {
    public final com.jwplayer.playback.PlaybackController playbackController;
    public com.longtailvideo.jwplayer.core.events.dispatchers.PlaybackEventDispatcher playbackEventDispatcher;
    public com.longtailvideo.jwplayer.core.WebPlayerWrapper webPlayerWrapper;
    public com.longtailvideo.jwplayer.core.events.dispatchers.SeekEventDispatcher seekEventDispatcher;
    public com.longtailvideo.jwplayer.core.events.dispatchers.PlaylistEventDispatcher playlistEventDispatcher;
    /**
     * Duration from the last time event that changed it; onTime compares against it so only
     * changes take effect.
     */
    public double lastDuration = 0;
    /**
     * Result of the last updatePlaybackRates; onTime and onPlaybackRateChanged reuse it instead of
     * rereading the config.
     */
    public boolean submenuDisplayed = false;

    public MutableLiveData<Boolean> menuIconVisible = new MutableLiveData<>();

    public PlaybackRatesMenuImpl(@NonNull com.longtailvideo.jwplayer.core.WebPlayerWrapper webPlayerWrapper,
                                 @NonNull com.jwplayer.playback.PlaybackController playbackController,
                                 @NonNull com.longtailvideo.jwplayer.core.events.dispatchers.PlaybackEventDispatcher playbackEventDispatcher,
                                 @NonNull com.longtailvideo.jwplayer.core.events.dispatchers.PlaylistEventDispatcher playlistEventDispatcher,
                                 @NonNull com.longtailvideo.jwplayer.core.events.dispatchers.SeekEventDispatcher seekEventDispatcher,
                                 @NonNull com.longtailvideo.jwplayer.core.events.dispatchers.ControlsEventDispatcher controlsEventDispatcher,
                                 @NonNull UserInteractionListener userInteractionListener) {
        super(controlsEventDispatcher, UiGroup.SETTINGS_PLAYBACK_SUBMENU, userInteractionListener);
        this.webPlayerWrapper = webPlayerWrapper;
        this.playbackController = playbackController;
        this.playbackEventDispatcher = playbackEventDispatcher;
        this.seekEventDispatcher = seekEventDispatcher;
        this.playlistEventDispatcher = playlistEventDispatcher;
    }

    @Override
    public void selectItem(Object item) {
        // The cast relies on the items being the strings built in updatePlaybackRates; any other
        // type throws ClassCastException.
        onItemSelected((String) item);
    }

    @Override
    public void setup(PlayerConfig playerConfig) {
        super.setup(playerConfig);
        // The icon starts hidden; updatePlaybackRates at the end of setup sets its real value.
        menuIconVisible.setValue(false);
        playbackEventDispatcher.addListener(PlayerEventType.PLAYBACK_RATE_CHANGED, this);
        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        seekEventDispatcher.addListener(SeekEventType.TIME, this);
        updatePlaybackRates(playerConfig);
    }

    @Override
    public void onItemSelected(String item) {
        super.selectItem(item);
        if (item != null) {
            // Entries are decimal strings, so "1.5" becomes 1.5f; a non-numeric string would throw
            // NumberFormatException. A null item still reaches super.selectItem but changes
            // nothing here.
            playbackController.setPlaybackRate(Float.parseFloat(item));
            selectedItem.setValue(item);
        }
    }

    public void updatePlaybackRates(PlayerConfig playerConfig) {
        List<String> values = new ArrayList<>();
        Arrays.sort(playerConfig.getPlaybackRates());
        double[] playbackRates = playerConfig.getPlaybackRates();
        for (double rate : playbackRates) {
            // String.valueOf on a double always keeps a decimal part, so a rate of 1 becomes
            // "1.0"; these strings are both the labels and what onItemSelected parses.
            values.add(String.valueOf(rate));
        }
        items.setValue(values);
        // Formatted the same way as the entries, so a model rate of 1.0 selects the "1.0" entry.
        selectedItem.setValue(String.valueOf(webPlayerWrapper.playerModel.playbackRate));
        // Needs at least two rates and the UI flag; a single configured rate such as {1.0} hides
        // the submenu even when the flag is on.
        submenuDisplayed = (values.size() > 1 && playerConfig.getUiConfig().isPlaybackRatesSubMenuDisplayed());
        menuIconVisible.setValue(submenuDisplayed);
    }

    /**
     * Unregister this ViewModel from the event dispatchers
     */
    @Override
    public void detach() {
        super.detach();
        playbackEventDispatcher.removeListener(PlayerEventType.PLAYBACK_RATE_CHANGED, this);
        seekEventDispatcher.removeListener(SeekEventType.TIME, this);
        playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    @Override
    public void release() {
        super.release();
        playlistEventDispatcher = null;
        seekEventDispatcher = null;
        playbackEventDispatcher = null;
        webPlayerWrapper = null;
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // Hidden first so the icon stays off until the rates for the new item are recomputed.
        menuIconVisible.setValue(false);
        updatePlaybackRates(webPlayerWrapper.playerModel.playerConfig);
    }

    @Override
    public void onTime(TimeEvent timeEvent) {
        //Hide submenu icon when the duration is -1
        double duration = timeEvent.getDuration();
        // Acts only when the duration changes, so repeated time events do not set the LiveData
        // again. lastDuration starts at 0, so early events with duration 0 leave the icon as
        // setup set it.
        if (duration == lastDuration) {
            return;
        }
        lastDuration = duration;
        // For example, durations 0, 120, -1 in turn: 0 is ignored, 120 shows the icon if the
        // submenu is enabled, -1 hides it.
        menuIconVisible.setValue(duration != -1 && submenuDisplayed);
    }

    @Override
    public void onPlaybackRateChanged(PlaybackRateChangedEvent playbackRateChangedEvent) {
        selectedItem.setValue(String.valueOf(playbackRateChangedEvent.getPlaybackRate()));
        // A rate change restores the icon to the cached setting, undoing an earlier hide from
        // onTime.
        menuIconVisible.setValue(submenuDisplayed);
    }

    @NonNull
    @Override
    public LiveData<Boolean> isMenuIconVisible() {
        return menuIconVisible;
    }
}
