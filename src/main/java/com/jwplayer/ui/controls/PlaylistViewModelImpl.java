/*
 * Drives the playlist overlay and the related-content feed, holding the playlist, related
 * playlist, current index, fullscreen state, countdown state and next-up text as LiveData for the
 * views. setup subscribes to playlist, viewability, fullscreen and play events and to the related
 * plugin; detach undoes those subscriptions and release drops references and stops the countdown.
 * Showing the overlay pauses playback after recording the player state, and hiding it resumes only
 * if that state was playing. When the playlist completes and a related feed is loaded, the related
 * config's onComplete value chooses between a countdown on the main-thread handler that then plays
 * the first related item, playing it at once, or just opening the overlay. Feed and auto-advance
 * analytics go out through the related plugin.
 */
package com.jwplayer.ui.controls;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.api.json.helpers.JsonHelperProvider;
import com.jwplayer.api.json.helpers.PlaylistItemJsonHelper;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.ui.viewmodels.PlaylistViewModel;
import com.jwplayer.ui.OverlayObstructionListener;
import com.jwplayer.ui.OverlayVisibilityUtil;
import com.longtailvideo.jwplayer.events.types.FullscreenEventType;
import com.longtailvideo.jwplayer.events.types.PlayerEventType;
import com.longtailvideo.jwplayer.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.events.types.ViewableEventType;
import com.longtailvideo.jwplayer.related.FeedAnalytics;
import com.longtailvideo.jwplayer.related.RelatedPlugin;
import com.longtailvideo.jwplayer.related.events.RelatedNextUpEvent;
import com.longtailvideo.jwplayer.related.events.RelatedPlaylistEvent;
import com.longtailvideo.jwplayer.ui.localization.LocalizedStrings;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistViewModelImpl extends ControlsViewModel implements PlaylistViewModel, RelatedPlugin.Listener, VideoPlayerEvents.OnPlaylistListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnPlaylistCompleteListener, VideoPlayerEvents.OnViewableListener, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPlayListener {

    public com.longtailvideo.jwplayer.core.events.dispatchers.PlaylistEventDispatcher playlistEventDispatcher;
    public com.longtailvideo.jwplayer.core.events.dispatchers.ViewabilityEventDispatcher viewabilityEventDispatcher;
    public com.longtailvideo.jwplayer.core.events.dispatchers.PlaybackEventDispatcher internalPlaybackEventDispatcher;
    public com.longtailvideo.jwplayer.core.events.dispatchers.ResizeEventDispatcher internalResizeEventDispatcher;
    public com.longtailvideo.jwplayer.core.WebPlayerWrapper webPlayerWrapper;
    public com.longtailvideo.jwplayer.player.PlaylistController playlistController;
    public com.longtailvideo.jwplayer.core.PlayerStateHandler playerStateHandler;
    public List<OverlayObstructionListener> overlayObstructionListeners;
    public final com.jwplayer.playback.PlaybackController playbackController;

    /**
     * Index published when the config has no playlist.
     */
    public final int invalidIndex = -1;
    public final int initialPage = 1;
    /**
     * Feed page last reported by onPageChanged; sent with every feed analytics event.
     */
    public int currentPage = 0;
    public RelatedPlugin relatedPlugin;
    public String nextUpLabel;
    public String countdownFormat;
    /**
     * Seconds left in the auto-advance countdown; countdownRunnable decrements it and
     * playRelatedItem receives its current value.
     */
    public int countdownSeconds = 0;
    public boolean viewable = false;

    /**
     * State captured when the overlay is shown, used to decide whether hiding it should resume
     * playback.
     */
    public PlayerState playerState;
    /**
     * Null until a playlist completes with a related feed; while null, overlay obstruction follows
     * visibility alone.
     */
    public Boolean autoAdvance = null;
    public LocalizedStrings localizedStrings;

    /**
     * Bound to the main looper so countdown ticks run on the UI thread, where
     * MutableLiveData.setValue may be called.
     */
    public Handler handler;

    /**
     * Each run with seconds left shows them, decrements and reposts itself one second later; at
     * zero it auto-advances. With countdownSeconds 3 the text shows 3, 2, 1 and the fourth run,
     * about three seconds after the first, plays the item.
     */
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdownSeconds > 0) {
                updateCountdownText();
                countdownSeconds--;
                handler.postDelayed(this, 1000);
            } else {
                // A null timer counts as 0, which makes sendAutoAdvanceEvent report "nextup".
                Integer autoplayTimer = relatedPlugin.relatedConfig.getAutoPlayTimer();
                int timerVal = (autoplayTimer != null) ? autoplayTimer : 0;
                sendAutoAdvanceEvent(timerVal);
                // In discovery mode index 0 is the first related item, not the first playlist
                // item.
                playPlaylistItem(0);
                cancelAutoplayTextUpdate();
            }
        }
    };

    /**
     * Items on the feed page currently shown, sent with feed analytics.
     */
    public List<PlaylistItem> visibleItems = new ArrayList<>();

    public MutableLiveData<List<PlaylistItem>> playlist = new MutableLiveData<>();
    public MutableLiveData<List<PlaylistItem>> relatedPlaylist = new MutableLiveData<>();
    public MutableLiveData<Integer> currentPlaylistIndex = new MutableLiveData<>();
    public int autoplayTimer = 0;
    public MutableLiveData<Boolean> isInDiscoveryMode = new MutableLiveData<>();
    public MutableLiveData<Boolean> isFullscreen = new MutableLiveData<>();
    public MutableLiveData<Boolean> isCountdownActive = new MutableLiveData<>();
    public MutableLiveData<String> nextUpText = new MutableLiveData<>();
    public MutableLiveData<String> nextUpTitle = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasAutoplay = new MutableLiveData<>(false);

    public PlaylistViewModelImpl(@NonNull LocalizedStrings localizedStrings,
                          @NonNull com.longtailvideo.jwplayer.core.events.dispatchers.ControlsEventDispatcher controlsEventDispatcher,
                          @NonNull com.longtailvideo.jwplayer.core.events.dispatchers.PlaylistEventDispatcher playlistEventDispatcher,
                          @NonNull com.longtailvideo.jwplayer.core.events.dispatchers.ViewabilityEventDispatcher viewabilityEventDispatcher,
                          @NonNull com.longtailvideo.jwplayer.core.events.dispatchers.PlaybackEventDispatcher internalPlaybackEventDispatcher,
                          @NonNull com.longtailvideo.jwplayer.core.events.dispatchers.ResizeEventDispatcher internalResizeEventDispatcher,
                          @NonNull com.longtailvideo.jwplayer.core.WebPlayerWrapper webPlayerWrapper,
                          @NonNull com.longtailvideo.jwplayer.player.PlaylistController playlistController,
                          @NonNull com.longtailvideo.jwplayer.core.PlayerStateHandler playerStateHandler,
                          @NonNull List<OverlayObstructionListener> overlayObstructionListeners,
                          @NonNull RelatedPlugin relatedPlugin,
                          @NonNull com.jwplayer.playback.PlaybackController playbackController) {
        super(controlsEventDispatcher);
        this.localizedStrings = localizedStrings;
        this.playlistEventDispatcher = playlistEventDispatcher;
        this.viewabilityEventDispatcher = viewabilityEventDispatcher;
        this.internalPlaybackEventDispatcher = internalPlaybackEventDispatcher;
        this.internalResizeEventDispatcher = internalResizeEventDispatcher;
        this.webPlayerWrapper = webPlayerWrapper;
        this.playlistController = playlistController;
        this.playerStateHandler = playerStateHandler;
        this.overlayObstructionListeners = overlayObstructionListeners;
        this.relatedPlugin = relatedPlugin;
        this.handler = new Handler(Looper.getMainLooper());
        this.playbackController = playbackController;
    }

    @Override
    public void setup(PlayerConfig playerConfig) {
        super.setup(playerConfig);

        nextUpLabel = localizedStrings.getNextUpLabel();
        countdownFormat = localizedStrings.getCountdownFormat();

        // Starting from IDLE means hiding the overlay before it was ever shown cannot start
        // playback.
        playerState = PlayerState.IDLE;
        isInDiscoveryMode.setValue(false);
        isCountdownActive.setValue(false);
        relatedPlugin.listeners.add(this);

        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST, this);
        viewabilityEventDispatcher.addListener(ViewableEventType.VIEWABLE, this);
        internalResizeEventDispatcher.addListener(FullscreenEventType.FULLSCREEN, this);
        internalPlaybackEventDispatcher.addListener(PlayerEventType.PLAY, this);

        // With a null or empty config playlist the index stays -1 and playlist becomes null, which
        // keeps the UI layer forced hidden.
        List<PlaylistItem> items = playerConfig.getPlaylist();
        int index = invalidIndex;
        if (items != null && items.size() > 0) {
            playlist.setValue(items);
            index = playerConfig.getPlaylistIndex();
        } else {
            playlist.setValue(null);
        }
        currentPlaylistIndex.setValue(index);
        visibleItems = new ArrayList<>();
        nextUpText.setValue("");
        hasAutoplay.setValue(false);
    }

    @Override
    public void setUiLayerVisibility(Boolean visible) {
        // Without a playlist the requested visibility is ignored and no obstruction is reported.
        if (playlist.getValue() == null) {
            // Hide UI layer
            super.setUiLayerVisibility(false);
            OverlayVisibilityUtil.notifyObstructionChanged(overlayObstructionListeners, false);
        } else {
            // A null request counts as hidden.
            boolean isVisible = (visible != null) ? visible : false;
            super.setUiLayerVisibility(isVisible);
            // Obstruction is reported only when visible and not auto-advancing: visible with
            // autoAdvance true reports false, and with autoAdvance null it reports the visibility
            // itself.
            boolean showUi = (autoAdvance != null) ? !autoAdvance && isVisible : isVisible;
            OverlayVisibilityUtil.notifyObstructionChanged(overlayObstructionListeners, showUi);

            if (isVisible) {
                // The state is read before pausing so it reflects whether playback was running
                // when the overlay opened.
                playerState = playerStateHandler.getPlayerState();
                playbackController.pause();
            } else if (playerState == PlayerState.PLAYING && playerStateHandler.getPlayerState() != PlayerState.PLAYING) {
                /* only call play if it was already playing when the overlay was opened
                  and was therefore paused as a side effect of the overlay being opened */
                playbackController.play();
            }
        }
    }

    @Override
    public void open() {
        openOverlay("interaction", "interaction");
    }

    public void openOverlay(String openReason, String feedShownReason) {
        // Visibility changes only when hidden, but the open and feed-shown events are sent on
        // every call.
        if (!isUiLayerVisible().getValue()) {
            setUiLayerVisibility(true);
        }
        relatedPlugin.sendOpenCloseEvent(true, openReason);
        relatedPlugin.sendFeedShownEvent(feedShownReason, "overlay", currentPage, visibleItems, viewable, countdownSeconds);
    }

    @Override
    public void close() {
        closeOverlay("interaction");
    }

    public void closeOverlay(String closeReason) {
        // Nothing is sent when already hidden, so repeated closes such as those from onPlay
        // produce no extra events.
        if (isUiLayerVisible().getValue()) {
            setUiLayerVisibility(false);
            relatedPlugin.sendOpenCloseEvent(false, closeReason);
        }
    }

    /**
     * The configured timer, whereas getCurrentAutoplayTimerValue gives the seconds remaining.
     */
    public Integer getAutoplayTimer() {
        return autoplayTimer;
    }

    public Integer getCurrentAutoplayTimerValue() {
        return countdownSeconds;
    }

    public void playPlaylistItem(int itemIndex) {
        // Outside discovery mode the index refers to the main playlist; inside it, to the related
        // playlist.
        if (!isInDiscoveryMode.getValue()) {
            playlistController.playItem(itemIndex);
            closeOverlay("play");
        } else {
            playFeedItem(itemIndex);
        }
    }

    public void onRelatedPlaylistItemClicked(int itemIndex) {
        // Clicks past the end of the related list, or with none loaded, are ignored.
        if (relatedPlaylist.getValue() == null || itemIndex >= relatedPlaylist.getValue().size()) {
            return;
        }
        if (!isInDiscoveryMode.getValue()) {
            // Before leaving the main playlist, the plugin's related items are loaded as a
            // playlist.
            relatedPlugin.loadPlaylist(relatedPlugin.relatedItems);
        }
        playFeedItem(itemIndex);
    }

    private void playFeedItem(int itemIndex) {
        // No bounds check here; callers must pass an index inside the related playlist.
        PlaylistItem item = relatedPlaylist.getValue().get(itemIndex);
        onFeedClick(item);
        closeOverlay("play");
        // The click event goes out before the overlay closes and the item is played, passing the
        // countdown seconds left at that moment.
        playbackController.playRelatedItem(item, itemIndex, countdownSeconds);
    }

    /**
     * Unregister listeners and clear the related playlist
     */
    @Override
    public void detach() {
        super.detach();
        relatedPlugin.listeners.remove(this);
        playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST, this);
        playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        viewabilityEventDispatcher.removeListener(ViewableEventType.VIEWABLE, this);
        internalResizeEventDispatcher.removeListener(FullscreenEventType.FULLSCREEN, this);
        internalPlaybackEventDispatcher.removeListener(PlayerEventType.PLAY, this);

        // Clears the held list in place; observers are not notified of the change.
        if (relatedPlaylist.getValue() != null) {
            relatedPlaylist.getValue().clear();
        }
    }

    @Override
    public void release() {
        super.release();
        playlistEventDispatcher = null;
        viewabilityEventDispatcher = null;
        internalPlaybackEventDispatcher = null;
        internalResizeEventDispatcher = null;
        webPlayerWrapper = null;
        relatedPlugin = null;
        playlistController = null;
        playerStateHandler = null;
        localizedStrings = null;
        // Removes pending ticks, which would otherwise run against the nulled plugin.
        handler.removeCallbacks(countdownRunnable);
    }

    @Override
    public void onPlaylist(PlaylistEvent event) {
        // A new playlist leaves discovery mode and clears the next-up text.
        isInDiscoveryMode.setValue(false);
        nextUpText.setValue("");
        playlist.setValue(event.getPlaylist());
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent event) {
        currentPlaylistIndex.setValue(event.getIndex());
        // Hiding the layer here may resume playback if it was playing when the overlay opened.
        setUiLayerVisibility(false);
        nextUpText.setValue(nextUpLabel);
        // Stops any running countdown; it rewrites the label only when a related config exists.
        cancelAutoplayTextUpdate();
    }

    @Override
    public void onPlay(PlayEvent playEvent) {
        // Any play event closes the overlay through the normal close path.
        close();
    }

    @Override
    public void onRelatedNextUp(RelatedNextUpEvent relatedNextUpEvent) {
        nextUpTitle.setValue(relatedNextUpEvent.item.getTitle());
    }

    @Override
    public void onRelatedPlaylistLoaded(RelatedPlaylistEvent event) {
        // Loading a related playlist switches to discovery mode and marks autoplay available.
        isInDiscoveryMode.setValue(true);
        hasAutoplay.setValue(true);

        List<PlaylistItem> relatedItems = event.items;
        if (relatedItems != null) {
            relatedPlaylist.setValue(relatedItems);
            // The index resets to the first related item only when items arrived.
            currentPlaylistIndex.setValue(0);
        }
        RelatedConfig aRelatedConfig = relatedPlugin.relatedConfig;
        if (aRelatedConfig != null) {
            // Copied so getAutoplayTimer and startAutoplayTextUpdate see the configured timer.
            autoplayTimer = aRelatedConfig.getAutoPlayTimer();
        }
    }

    @Override
    public void onPageChanged(int page, List<PlaylistItem> newItems, int initialPage) {
        currentPage = page;
        visibleItems = newItems;
        // Every page change sends a "paged" feed-shown event; moving off the initial page given by
        // the caller stops the countdown.
        relatedPlugin.sendFeedShownEvent("paged", "overlay", currentPage, visibleItems, viewable, countdownSeconds);
        if (currentPage != initialPage) {
            cancelAutoplayTextUpdate();
        }
    }

    @Override
    public void onFeedClick(PlaylistItem item) {
        relatedPlugin.sendFeedClickEvent("overlay", currentPage, visibleItems, item, viewable);
    }

    @Override
    public void onViewable(ViewableEvent event) {
        // Kept for the viewable flag in feed analytics payloads.
        viewable = event.getViewability();
    }

    @Override
    public void startAutoplayTextUpdate() {
        // Marked active only for a positive timer; removing callbacks before running keeps a
        // single chain of ticks, and the first tick runs synchronously.
        isCountdownActive.setValue(autoplayTimer > 0);
        updateCountdownText();
        handler.removeCallbacks(countdownRunnable);
        countdownRunnable.run();
    }

    @Override
    public void cancelAutoplayTextUpdate() {
        isCountdownActive.setValue(false);
        handler.removeCallbacks(countdownRunnable);
        if (relatedPlugin.relatedConfig != null) {
            nextUpText.setValue(nextUpLabel);
        }
    }

    @Override
    public void onFullscreen(FullscreenEvent event) {
        isFullscreen.setValue(event.getFullscreen());
    }

    private void updateCountdownText() {
        String countdownText = countdownFormat;
        // At zero seconds the format string is shown unformatted; with 5 seconds it becomes
        // String.format(countdownFormat, 5).
        if (countdownSeconds > 0) {
            countdownText = String.format(countdownFormat, countdownSeconds);
        }
        nextUpText.setValue(countdownText);
    }

    @Override
    public void exitFullscreen() {
        // The wrapper is null after release, so this becomes a no-op then.
        if (webPlayerWrapper != null) {
            webPlayerWrapper.setFullscreen(false);
        }
    }

    @Override
    public void onRelatedPlaylistFetched(RelatedPlaylistEvent event) {
        // Only stores the fetched items; unlike onRelatedPlaylistLoaded it does not enter
        // discovery mode.
        relatedPlaylist.setValue(event.items);
    }

    @Override
    public void onPlaylistComplete(PlaylistCompleteEvent event) {
        RelatedConfig relatedConfig = relatedPlugin.relatedConfig;
        // Auto-advance needs a related config and a non-empty related list; otherwise completion
        // changes nothing.
        boolean hasRelatedPlaylist = relatedPlaylist.getValue() != null && relatedPlaylist.getValue().size() > 0;

        if (relatedConfig != null && hasRelatedPlaylist) {

            isInDiscoveryMode.setValue(true);
            currentPlaylistIndex.setValue(0);

            // parse configuration to assign value to autoplay flag
            String onComplete = relatedConfig.getOnComplete();
            // "autoplay" and "none" enable auto-advance playback; "autoplay" and "show" set
            // autoAdvance, which opens the overlay. Any other value only enters discovery mode.
            boolean displayFlag = onComplete.equals("autoplay") || onComplete.equals("none");
            hasAutoplay.setValue(displayFlag);

            autoAdvance = (onComplete.equals("autoplay") || onComplete.equals("show")) ? true : false;

            if (displayFlag && !relatedPlugin.autoAdvanceDisabled) {
                int timerVal = relatedConfig.getAutoPlayTimer();
                // With "none" and a positive timer, autoplayTimer and countdownSeconds become 0,
                // so the first tick skips the countdown and plays the first related item at once,
                // reporting "overlay".
                if (timerVal > 0) {
                    autoplayTimer = (autoAdvance) ? relatedConfig.getAutoPlayTimer() : 0;

                    countdownSeconds = autoplayTimer;

                    startAutoplayTextUpdate();
                } else {
                    // A timer of zero or less plays the first related item immediately without
                    // opening the overlay; a timer of 0 is reported as "nextup".
                    autoAdvance = false;
                    sendAutoAdvanceEvent(relatedConfig.getAutoPlayTimer());
                    playPlaylistItem(0);
                }
            }
            // autoAdvance was set above, so unboxing it here cannot hit null.
            if (autoAdvance) {
                openOverlay("complete", "complete");
            }
        }
    }

    public void sendAutoAdvanceEvent(int timerValue) {
        // Only a timer of exactly 0 reports "nextup"; any other value, including negative ones,
        // reports "overlay".
        String ui = timerValue == 0 ? "nextup" : "overlay";
        RelatedPlugin plugin = relatedPlugin;
        FeedAnalytics feedAnalytics = plugin.feedAnalytics;
        String mode = plugin.mode;
        List<PlaylistItem> relatedItems = plugin.relatedItems;
        PlaylistItem targetItem = plugin.targetItem;
        JSONObject feedData = plugin.feedData;
        String feedInstanceId = plugin.feedInstanceId;
        String feedShownId = plugin.feedShownId;
        JSONObject payload = new JSONObject();
        PlaylistItemJsonHelper jsonHelper = JsonHelperProvider.providePlaylistItemJsonHelperInstance();
        try {
            payload.put("mode", mode);
            payload.put("feedData", feedData);
            payload.put("feedShownId", feedShownId);
            payload.put("itemsShown", jsonHelper.toJsonArray(relatedItems));
            payload.put("ui", ui);
            // The target is included only when the plugin has one.
            if (targetItem != null) {
                payload.put("target", jsonHelper.toJson(targetItem));
            }
        } catch (JSONException e) {
            // On a JSON error the stack trace is printed and the partly filled payload is still
            // sent.
            e.printStackTrace();
        }
        // Sent as "feedAutoAdvance", wrapped with the feed instance id.
        feedAnalytics.eventSender.send("feedAutoAdvance", FeedAnalytics.createEventPayload(payload, feedInstanceId));
    }

    public LiveData<Integer> getCurrentPlaylistIndex() {
        return currentPlaylistIndex;
    }

    public LiveData<Boolean> getIsInDiscoveryMode() {
        return isInDiscoveryMode;
    }

    public LiveData<Boolean> hasAutoplay() {
        return hasAutoplay;
    }

    public LiveData<Boolean> isCountdownActive() {
        return isCountdownActive;
    }

    public LiveData<Boolean> isFullscreen() {
        return isFullscreen;
    }

    public LiveData<List<PlaylistItem>> getPlaylist() {
        return playlist;
    }

    public LiveData<List<PlaylistItem>> getRelatedPlaylist() {
        return relatedPlaylist;
    }

    public LiveData<String> getNextUpText() {
        return nextUpText;
    }

    public LiveData<String> getNextUpTitle() {
        return nextUpTitle;
    }

}
