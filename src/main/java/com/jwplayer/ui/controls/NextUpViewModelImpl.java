/*
 * Drives the next-up card that offers the item to play after the current one, taking it from the
 * main playlist or from a related playlist delivered by the related plugin. setup registers this
 * object with the plugin and the event dispatchers. Each playlist item event then re-registers the
 * time listener, clears the closed flag and picks the next item and its metadata. Time events
 * store duration and position and feed updateVisibility, which applies the configured offset,
 * while seeks, errors, ad breaks and overlay obstructions hide the card. playNextPlaylistItem
 * plays whatever currentIndex points at, and detach must run before release because it uses the
 * dispatchers that release sets to null.
 */
package com.jwplayer.ui.controls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.playback.PlaybackController;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.ui.viewmodels.NextUpViewModel;
import com.jwplayer.ui.OverlayObstructionListener;
import com.longtailvideo.jwplayer.core.WebPlayerWrapper;
import com.longtailvideo.jwplayer.core.events.dispatchers.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.SeekEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.ViewabilityEventDispatcher;
import com.longtailvideo.jwplayer.events.types.AdEventType;
import com.longtailvideo.jwplayer.events.types.PlayerEventType;
import com.longtailvideo.jwplayer.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.events.types.SeekEventType;
import com.longtailvideo.jwplayer.events.types.ViewableEventType;
import com.longtailvideo.jwplayer.player.PlaylistController;
import com.longtailvideo.jwplayer.related.RelatedPlugin;
import com.longtailvideo.jwplayer.related.events.RelatedNextUpEvent;
import com.longtailvideo.jwplayer.related.events.RelatedPlaylistEvent;

import java.util.ArrayList;
import java.util.List;

public final class NextUpViewModelImpl extends ControlsViewModel implements AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener, VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnPlaylistListener, VideoPlayerEvents.OnSeekListener, VideoPlayerEvents.OnTimeListener, VideoPlayerEvents.OnViewableListener, NextUpViewModel, OverlayObstructionListener, RelatedPlugin.RelatedListener {
    /**
     * Last position stored by onTime, -1 until the first time event; setObstructionVisible and
     * onAdBreakEnd re-run the visibility check with it.
     */
    public double position = -1;
    @NonNull
    public RelatedPlugin relatedPlugin;
    /**
     * Main playlist from the last playlist event; onPlaylistItem indexes it directly, so a
     * playlist event has to arrive before the first item event.
     */
    public List<PlaylistItem> playlist;
    /**
     * Starts empty so the size checks in playNextPlaylistItem, getCurrentItems and onPlaylistItem
     * work before any related playlist arrives.
     */
    public List<PlaylistItem> relatedPlaylist = new ArrayList<>();
    @Nullable
    public PlaylistItem nextUpItem;
    public MutableLiveData<String> thumbnailUrlData;
    public MutableLiveData<String> titleLiveData;
    public boolean nextUpClosed;
    /**
     * Duration of the current item, -1 until known; while negative, updateVisibility computes the
     * card as not visible.
     */
    public double duration = -1;
    public boolean viewable = false;
    /**
     * Chooses which list currentIndex indexes, together with a non-empty related list; set by a
     * related playlist event, cleared by setup and by a new main playlist.
     */
    public boolean showingRelatedNextUps = false;
    public boolean obstructionVisible;
    public boolean adBreakActive;
    /**
     * Index of the next item: one past the current item's index after a playlist item event, or 0
     * after a non-empty related playlist arrives.
     */
    public int currentIndex;
    public MutableLiveData<Integer> timeRemainingLiveData;
    /**
     * Offset read from the config, overwritten by updateVisibility with a value derived from the
     * percentage whenever the percentage is non-zero.
     */
    public int nextUpOffset;
    public int nextUpOffsetPercentage;
    /**
     * Remaining time truncated to an int by updateVisibility; it is passed to the related plugin's
     * show event and to playRelatedItem.
     */
    public int timeRemaining;
    @NonNull
    public PlaylistEventDispatcher playlistEventDispatcher;
    @NonNull
    public PlaylistController playlistController;
    @NonNull
    public SeekEventDispatcher seekEventDispatcher;
    @NonNull
    public ViewabilityEventDispatcher viewabilityEventDispatcher;
    @NonNull
    public PlaybackEventDispatcher internalPlaybackEventDispatcher;
    @NonNull
    public PlaybackController playbackController;
    @NonNull
    public AdvertisingEventDispatcher advertisingEventDispatcher;
    @NonNull
    public WebPlayerWrapper webPlayerWrapper;

    public NextUpViewModelImpl(
        @NonNull ControlsEventDispatcher controlsEventDispatcher,
        @NonNull PlaylistEventDispatcher playlistEventDispatcher,
        @NonNull SeekEventDispatcher seekEventDispatcher,
        @NonNull ViewabilityEventDispatcher viewabilityEventDispatcher,
        AdvertisingEventDispatcher advertisingEventDispatcher,
        @NonNull WebPlayerWrapper webPlayerWrapper,
        @NonNull PlaylistController playlistController,
        @NonNull RelatedPlugin relatedPlugin,
        @NonNull PlaybackController playbackController,
        @NonNull PlaybackEventDispatcher internalPlaybackEventDispatcher) {
        super(controlsEventDispatcher);
        this.playlistEventDispatcher = playlistEventDispatcher;
        this.seekEventDispatcher = seekEventDispatcher;
        this.viewabilityEventDispatcher = viewabilityEventDispatcher;
        this.advertisingEventDispatcher = advertisingEventDispatcher;
        this.webPlayerWrapper = webPlayerWrapper;
        this.playlistController = playlistController;
        this.relatedPlugin = relatedPlugin;
        this.playbackController = playbackController;

        thumbnailUrlData = new MutableLiveData<>();
        titleLiveData = new MutableLiveData<>();
        timeRemainingLiveData = new MutableLiveData<>();
        this.internalPlaybackEventDispatcher = internalPlaybackEventDispatcher;
    }

    @Override
    public void setup(PlayerConfig playerConfig) {
        super.setup(playerConfig);
        showingRelatedNextUps = false;
        this.relatedPlugin.nextUpShown = false;
        this.relatedPlugin.listeners.add(this);

        nextUpOffset = playerConfig.getNextUpOffset();
        nextUpOffsetPercentage = playerConfig.getNextUpOffsetPercentage();

        // The time listener is not registered here; onPlaylistItem adds it once an item is
        // playing.
        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST, this);
        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        internalPlaybackEventDispatcher.addListener(PlayerEventType.ERROR, this);
        seekEventDispatcher.addListener(SeekEventType.SEEK, this);
        viewabilityEventDispatcher.addListener(ViewableEventType.VIEWABLE, this);
        advertisingEventDispatcher.addListener(AdEventType.AD_BREAK_START, this);
        advertisingEventDispatcher.addListener(AdEventType.AD_BREAK_END, this);
    }

    @Override
    public void playNextPlaylistItem() {
        PlaylistItem item;

        // The related list is used only when the flag is set and the list is non-empty; otherwise
        // currentIndex indexes the main playlist.
        if (showingRelatedNextUps && relatedPlaylist.size() > 0) {
            item = relatedPlaylist.get(currentIndex);

            relatedPlugin.sendPlayEvent("nextup", currentIndex, getCurrentItems(), item, viewable);
            // Related items go through the playback controller together with the remaining time,
            // while main-playlist items are played by index through the playlist controller.
            playbackController.playRelatedItem(item, currentIndex, timeRemaining);
        } else {
            item = playlist.get(currentIndex);

            relatedPlugin.sendPlayEvent("nextup", currentIndex, getCurrentItems(), item, viewable);
            playlistController.playItem(currentIndex);
        }

        setUiLayerVisibility(false);
    }

    /**
     * A null item sets both values to null, so the card shows no title or image from an earlier
     * item.
     */
    public void updateMetadata(PlaylistItem item) {
        thumbnailUrlData.setValue(item == null ? null : item.getImage());
        titleLiveData.setValue(item == null ? null : item.getTitle());
    }

    /**
     * Decides from the offset whether the card should show at this position and records
     * timeRemaining; it skips everything when there is no next item or the card was closed for
     * this item.
     */
    private void updateVisibility(double position) {
        if (nextUpItem != null && !nextUpClosed) {
            boolean visible = false;
            if (!(duration < 0)) {
                if (nextUpOffsetPercentage != 0) {
                    // The cast applies to duration alone, so the rest is integer arithmetic: a
                    // duration of 120.7 with 25 percent gives 120 * 25 / 100 = 30.
                    nextUpOffset = (int) duration * nextUpOffsetPercentage / 100;
                }

                // A positive offset counts from the start, otherwise from the end
                if (nextUpOffset > 0) {
                    // For example, an offset of 30 makes the card due from position 30 onward.
                    visible = position >= nextUpOffset;
                } else {
                    // With duration 120 and offset -10 the card is due from position 110; an
                    // offset of 0 makes it due only at position 120 or later.
                    visible = position >= (duration + nextUpOffset);
                }
            }

            // Truncates toward zero, so duration 120 at position 119.4 gives 0, which keeps the
            // card hidden below.
            timeRemaining = (int) (duration - position);

            // Only a change is applied, and never while an obstruction is shown; a due card is
            // still kept hidden when timeRemaining is 0 or an ad break is active, and since the
            // layer then stays hidden the next call tries again.
            if (!obstructionVisible && visible != isUiLayerVisible().getValue()) {
                setUiLayerVisibility(visible && timeRemaining != 0 && !adBreakActive);
                // The show event is reported only for related items.
                if (visible && this.showingRelatedNextUps) {
                    relatedPlugin.sendShowEvent("time", "nextup", currentIndex, getCurrentItems(), viewable, timeRemaining);
                }
            }
        }
    }

    /**
     * Returns a one-item view at currentIndex from the same list playNextPlaylistItem would use;
     * currentIndex must be a valid index there, because subList needs currentIndex + 1 to be
     * within that list's size.
     */
    public List<PlaylistItem> getCurrentItems() {
        return (showingRelatedNextUps && relatedPlaylist.size() > 0) ? relatedPlaylist.subList(currentIndex, currentIndex + 1) : playlist.subList(currentIndex, currentIndex + 1);
    }

    @Override
    public void closeNextUpView() {
        setUiLayerVisibility(false);
        // While this is set, updateVisibility ignores every position, so the card stays closed
        // until the next playlist item.
        nextUpClosed = true;
    }

    @Override
    public void detach() {
        super.detach();
        this.relatedPlugin.listeners.remove(this);

        playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST, this);
        playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        seekEventDispatcher.removeListener(SeekEventType.SEEK, this);
        // Also removes the time listener that onPlaylistItem registered.
        seekEventDispatcher.removeListener(SeekEventType.TIME, this);
        viewabilityEventDispatcher.removeListener(ViewableEventType.VIEWABLE, this);
        internalPlaybackEventDispatcher.removeListener(PlayerEventType.ERROR, this);
        advertisingEventDispatcher.removeListener(AdEventType.AD_BREAK_START, this);
        advertisingEventDispatcher.removeListener(AdEventType.AD_BREAK_END, this);
    }

    @Override
    public void release() {
        super.release();

        // After this no handler that uses these collaborators can run, so the registrations must
        // already be gone through detach.
        playlistEventDispatcher = null;
        seekEventDispatcher = null;
        viewabilityEventDispatcher = null;
        webPlayerWrapper = null;
        playlistController = null;
        relatedPlugin = null;
        playbackController = null;
        internalPlaybackEventDispatcher = null;
        advertisingEventDispatcher = null;
    }

    @Override
    public void onPlaylist(PlaylistEvent event) {
        // A new main playlist stops the related list from being used until another related
        // playlist arrives.
        this.showingRelatedNextUps = false;
        this.playlist = event.getPlaylist();
    }

    @Override
    public void onSeek(SeekEvent event) {
        setUiLayerVisibility(false);
    }

    @Override
    public void setObstructionVisible(boolean obstructionVisible) {
        this.obstructionVisible = obstructionVisible;
        if (obstructionVisible) {
            setUiLayerVisibility(false);
        } else {
            // Re-evaluates with the last stored position so a card that came due while obstructed
            // can appear once the obstruction is gone.
            updateVisibility(position);
        }
    }

    @Override
    public void onRelatedNextUp(RelatedNextUpEvent event) {
        // Uses the position carried by the plugin event rather than the one stored by onTime.
        updateVisibility(event.position);
    }

    @Override
    public void onRelatedPlaylist(RelatedPlaylistEvent event) {
        // The flag is set even for an empty list; playNextPlaylistItem and getCurrentItems then
        // still fall back to the main playlist because they also check the size.
        showingRelatedNextUps = true;

        relatedPlaylist = event.playlist;
        if (relatedPlaylist.size() > 0) {
            currentIndex = 0;
            nextUpItem = relatedPlaylist.get(0);
        }
    }

    @Override
    public void onViewable(ViewableEvent event) {
        this.viewable = event.getViewability();
    }

    @Override
    public void onError(ErrorEvent event) {
        if (isUiLayerVisible().getValue()) {
            setUiLayerVisibility(false);
        }
    }

    @Override
    public void onAdBreakStart(AdBreakStartEvent event) {
        // While this is set, updateVisibility keeps the card hidden even when its offset is
        // reached.
        adBreakActive = true;
        setUiLayerVisibility(false);
    }

    @Override
    public void onAdBreakEnd(AdBreakEndEvent event) {
        adBreakActive = false;
        // Re-evaluates with the last stored position so a card that came due during the ad break
        // can appear.
        updateVisibility(position);
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent event) {
        // A card closed for the previous item may show again for this one.
        nextUpClosed = false;
        this.relatedPlugin.nextUpShown = false;
        // Removing before adding leaves exactly one time registration however many items play.
        seekEventDispatcher.removeListener(SeekEventType.TIME, this);
        seekEventDispatcher.addListener(SeekEventType.TIME, this);


        setUiLayerVisibility(false);

        // With a three-item playlist, item 1 gives currentIndex 2 and that item as next; item 2
        // gives currentIndex 3, equal to the size, so there is no next playlist item.
        currentIndex = event.getIndex() + 1;
        nextUpItem = (currentIndex == playlist.size()) ? null : playlist.get(currentIndex);

        
        // At the end of the main playlist the related list is tried at the same index, and used
        // only when that index lies within it.
        if (nextUpItem == null && relatedPlaylist.size() > 0) {
            nextUpItem = (currentIndex < relatedPlaylist.size()) ? relatedPlaylist.get(currentIndex) : null;
        }

        updateMetadata(nextUpItem);
    }

    @Override
    public void onTime(TimeEvent event) {
        duration = event.getDuration();
        position = event.getPosition();

        // updateVisibility sets the timeRemaining field only when there is a next item and the
        // card is not closed, so the value for the live data is computed again below.
        updateVisibility(event.getPosition());

        int timeRemaining = (int) (duration - position);
        timeRemainingLiveData.setValue(timeRemaining);
        // When the truncated remaining time reaches 0 the layer is hidden, whatever
        // updateVisibility decided.
        if (timeRemaining == 0) {
            setUiLayerVisibility(false);
        }
    }

    @Override
    public LiveData<Integer> getNextUpTimeRemaining() {
        return timeRemainingLiveData;
    }

    @Override
    public LiveData<String> getThumbnailUrl() {
        return  thumbnailUrlData;
    }

    @Override
    public LiveData<String> getTitle() {
        return titleLiveData;
    }

    @Override
    public boolean isShowingRelatedNextUps() {
        return showingRelatedNextUps;
    }
}
