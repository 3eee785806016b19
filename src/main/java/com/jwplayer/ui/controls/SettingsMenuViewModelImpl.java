/*
 * Runs the settings menu that holds the quality, audio track, captions and playback rate submenus.
 * It watches each submenu's icon visibility to rebuild the map of visible tabs, and each submenu's
 * selected item to close the menu after a choice. Opening the menu outside fullscreen pauses
 * playback, and closing it resumes playback if it was playing. Each open or close also notifies
 * the overlay obstruction listeners and tells the controls hiding handler. setup registers the
 * playlist and fullscreen listeners and posts observer attachment to the UI thread; detach undoes
 * both, and release drops the dispatcher and state handler references.
 */
package com.jwplayer.ui.controls;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.jwplayer.playback.PlaybackController;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.ui.viewmodels.SettingsMenuViewModel;
import com.jwplayer.ui.ControlsHidingHandler;
import com.jwplayer.ui.OverlayObstructionListener;
import com.jwplayer.ui.OverlayVisibilityUtil;
import com.jwplayer.ui.SubmenuViewModel;
import com.longtailvideo.jwplayer.core.PlayerStateHandler;
import com.longtailvideo.jwplayer.core.events.dispatchers.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.ResizeEventDispatcher;
import com.longtailvideo.jwplayer.events.types.FullscreenEventType;
import com.longtailvideo.jwplayer.events.types.PlaylistEventType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * A ViewModel to manage the settings menu and the submenus.
 */
public final class SettingsMenuViewModelImpl extends ControlsViewModel implements VideoPlayerEvents.OnFullscreenListener,
        VideoPlayerEvents.OnPlaylistItemListener,
        SettingsMenuViewModel {
    /**
     * Maps each submenu's UI group to its icon visibility, and updateVisibleTabs replaces it with
     * a new map each time.
     */
    public MutableLiveData<HashMap<UiGroup, Boolean>> visibleTabs;
    public MutableLiveData<Boolean> hasAtLeastOneVisibleTab;
    public MutableLiveData<Boolean> fullscreen;
    public MutableLiveData<Boolean> shouldResetMenu;
    public MutableLiveData<QualityLevel> currentQualityLevel;
    public MutableLiveData<String> currentPlaybackRate;
    public PlaylistEventDispatcher playlistEventDispatcher;
    public ResizeEventDispatcher resizeEventDispatcher;
    public QualitySubmenuViewModel qualitySubmenuViewModel;
    public AudioTracksMenu audioTracksSubmenuViewModel;
    public CaptionsMenu captionsSubmenuViewModel;
    public PlaybackRatesMenuImpl playbackRatesSubmenuViewModel;
    public MutableLiveData<UiGroup> selectedSubmenu;
    public PlayerStateHandler playerStateHandler;
    public final PlaybackController playbackController;
    public List<OverlayObstructionListener> overlayObstructionListeners;
    public ControlsHidingHandler controlsHidingHandler;
    public Handler uiThreadHandler;
    public Observer audioMenuIconObserver;
    public Observer qualityMenuIconObserver;
    public Observer playbackRatesMenuIconObserver;
    public Observer captionsMenuIconObserver;
    public Observer qualitySelectionObserver;
    public Observer audioTrackSelectionObserver;
    public Observer playbackRateSelectionObserver;
    public Observer captionsSelectionObserver;
    /**
     * Holds the obstruction state last sent to the overlay listeners, so that they only hear about
     * changes.
     */
    public boolean obstructionActive = false;
    /**
     * Holds the player state captured when the menu last opened, so that a close can decide
     * whether to resume playback.
     */
    public PlayerState lastPlayerState;

    public SettingsMenuViewModelImpl(@NonNull ControlsEventDispatcher controlsEventDispatcher,
                                     @NonNull PlaylistEventDispatcher playlistEventDispatcher,
                                     @NonNull ResizeEventDispatcher resizeEventDispatcher,
                                     @NonNull QualitySubmenuViewModel qualitySubmenuViewModel,
                                     @NonNull CaptionsMenu captionsSubmenuViewModel,
                                     @NonNull AudioTracksMenu audioTracksSubmenuViewModel,
                                     @NonNull PlaybackRatesMenuImpl playbackRatesSubmenuViewModel,
                                     @NonNull Handler uiThreadHandler,
                                     @NonNull PlaybackController playbackController,
                                     @NonNull PlayerStateHandler playerStateHandler,
                                     @NonNull List<OverlayObstructionListener> overlayObstructionListeners,
                                     @NonNull ControlsHidingHandler controlsHidingHandler) {
        super(controlsEventDispatcher);
        this.playlistEventDispatcher = playlistEventDispatcher;
        this.resizeEventDispatcher = resizeEventDispatcher;
        this.playbackController = playbackController;
        this.playerStateHandler = playerStateHandler;
        this.overlayObstructionListeners = overlayObstructionListeners;
        this.controlsHidingHandler = controlsHidingHandler;
        this.uiThreadHandler = uiThreadHandler;
        this.qualitySubmenuViewModel = qualitySubmenuViewModel;
        this.captionsSubmenuViewModel = captionsSubmenuViewModel;
        this.audioTracksSubmenuViewModel = audioTracksSubmenuViewModel;
        this.playbackRatesSubmenuViewModel = playbackRatesSubmenuViewModel;

        // These LiveData objects start without values. setup gives most of them defaults, while
        // visibleTabs and selectedSubmenu stay empty until updateVisibleTabs or setSelectedSubmenu
        // runs.
        visibleTabs = new MutableLiveData<>();
        hasAtLeastOneVisibleTab = new MutableLiveData<>();
        fullscreen = new MutableLiveData<>();
        shouldResetMenu = new MutableLiveData<>();
        currentQualityLevel = new MutableLiveData<>();
        currentPlaybackRate = new MutableLiveData<>();
        selectedSubmenu = new MutableLiveData<>();
    }

    @Override
    public void setup(PlayerConfig playerConfig) {
        super.setup(playerConfig);
        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        resizeEventDispatcher.addListener(FullscreenEventType.FULLSCREEN, this);
        hasAtLeastOneVisibleTab.setValue(false);
        fullscreen.setValue(false);
        shouldResetMenu.setValue(false);
        currentQualityLevel.setValue(null);
        currentPlaybackRate.setValue("");
        // Seeded from the handler at setup so it holds a real state before the menu first opens.
        lastPlayerState = playerStateHandler.getPlayerState();

        // LiveData requires observeForever to be called on the main thread, so the observers are
        // created and attached inside a runnable posted to the UI thread handler.
        uiThreadHandler.post(() -> {
            qualityMenuIconObserver = qualityMenuVisible -> onQualityMenuIconChanged(qualityMenuVisible);
            audioMenuIconObserver = audioMenuVisible -> onAudioMenuIconChanged(audioMenuVisible);
            playbackRatesMenuIconObserver = playbackRatesMenuVisible -> onPlaybackRatesMenuIconChanged(playbackRatesMenuVisible);
            captionsMenuIconObserver = captionsMenuVisible -> onCaptionsMenuIconChanged(captionsMenuVisible);
            qualitySelectionObserver = qualityLevel -> onQualitySelected(qualityLevel);
            audioTrackSelectionObserver = audioTrack -> onAudioTrackSelected(audioTrack);
            playbackRateSelectionObserver = playbackRate -> onPlaybackRateSelected(playbackRate);
            // Unlike quality and playback rate, a captions selection stores no current value here,
            // but it still resets and closes the menu.
            captionsSelectionObserver = captions -> {
                shouldResetMenu.setValue(true);
                setUiLayerVisibility(false);
            };

            // LiveData hands an already-set value to a new observer at once, so these calls can
            // run updateVisibleTabs right away.
            this.qualitySubmenuViewModel.isMenuIconVisible().observeForever(qualityMenuIconObserver);
            this.audioTracksSubmenuViewModel.isMenuIconVisible().observeForever(audioMenuIconObserver);
            this.playbackRatesSubmenuViewModel.isMenuIconVisible().observeForever(playbackRatesMenuIconObserver);
            this.captionsSubmenuViewModel.isMenuIconVisible().observeForever(captionsMenuIconObserver);

            // In the same way, a submenu that already has a selection fires its observer on
            // attach, which sets shouldResetMenu and closes the menu.
            qualitySubmenuViewModel.getCurrentlySelectedItem().observeForever(qualitySelectionObserver);
            audioTracksSubmenuViewModel.getCurrentlySelectedItem().observeForever(audioTrackSelectionObserver);
            playbackRatesSubmenuViewModel.getCurrentlySelectedItem().observeForever(playbackRateSelectionObserver);
            captionsSubmenuViewModel.getCurrentlySelectedItem().observeForever(captionsSelectionObserver);
        });

    }

    //settings menu handlers

    public void onQualityMenuIconChanged(Object qualityMenuVisible) {
        // Any icon change from any submenu recomputes the whole tab map from all four submenus.
        updateVisibleTabs();
    }

    public void onAudioMenuIconChanged(Object audioMenuVisible) {
        updateVisibleTabs();
    }

    public void onPlaybackRatesMenuIconChanged(Object playbackRatesMenuVisible) {
        updateVisibleTabs();
    }

    public void onCaptionsMenuIconChanged(Object captionsMenuVisible) {
        updateVisibleTabs();
    }

    public void onQualitySelected(Object qualityLevel) {
        // The observers are raw types, so the value arrives as Object and is cast here; it must be
        // a QualityLevel or null.
        currentQualityLevel.setValue((QualityLevel) qualityLevel);
        shouldResetMenu.setValue(true);
        setUiLayerVisibility(false);
    }

    public void onAudioTrackSelected(Object audioTrack) {
        shouldResetMenu.setValue(true);
        setUiLayerVisibility(false);
    }

    public void onPlaybackRateSelected(Object playbackRate) {
        // Cast to String the same way, and the selected rate is kept in currentPlaybackRate.
        currentPlaybackRate.setValue((String) playbackRate);
        shouldResetMenu.setValue(true);
        setUiLayerVisibility(false);
    }

    @Override
    public void setSelectedSubmenu(UiGroup activeGroup) {
        selectedSubmenu.setValue(activeGroup);
    }

    @Override
    public void setUiLayerVisibility(Boolean visible) {
        // A null current or requested value counts as false. Nothing happens unless the value
        // actually changes, so repeated closes do not resume playback twice.
        boolean currentValue = isUiLayerVisible().getValue() != null ? isUiLayerVisible().getValue() : false;
        boolean newValue = visible != null ? visible : false;
        if (currentValue != newValue) {
            super.setUiLayerVisibility(newValue);
            boolean fullscreen = isFullscreen().getValue() != null ? isFullscreen().getValue() : false;
            // The menu counts as blocking the player only while it is open outside fullscreen.
            boolean obstructionActive = newValue && !fullscreen;
            // Example: opening outside fullscreen gives true against a stored false, so listeners
            // receive true. Opening in fullscreen gives false against false, so no notification is
            // sent.
            if (obstructionActive != this.obstructionActive) {
                OverlayVisibilityUtil.notifyObstructionChanged(overlayObstructionListeners, obstructionActive);
            }
            fullscreen = isFullscreen().getValue() != null ? isFullscreen().getValue() : false;
            if (newValue) {
                // Pause playback while the menu is open outside fullscreen and resume it on close
                // if it was playing when the menu opened
                lastPlayerState = playerStateHandler.getPlayerState();
            }
            // Example: opening while PLAYING outside fullscreen records PLAYING and pauses.
            // Closing later outside fullscreen finds lastPlayerState PLAYING and calls play. In
            // fullscreen, neither pause nor play happens.
            if (newValue && playerStateHandler.getPlayerState() == PlayerState.PLAYING && !fullscreen) {
                playbackController.pause();
            }
            if (!newValue && lastPlayerState == PlayerState.PLAYING && !fullscreen) {
                playbackController.play();
            }
            controlsHidingHandler.onSettingsMenuVisibilityChanged(newValue);
            // Stored last so that the next change is compared against what the listeners were
            // told.
            this.obstructionActive = obstructionActive;
        }
    }

    @Override
    public void setShouldResetMenu(boolean shouldResetMenu) {
        this.shouldResetMenu.setValue(shouldResetMenu);
    }

    @Override
    public void openMenu() {
        setUiLayerVisibility(true);
    }

    @Override
    public void closeMenu() {
        // Submenus are hidden first so none stays open once the menu itself closes.
        hideSubmenus();
        setUiLayerVisibility(false);
    }

    @Override
    public void menuBack() {
        // A null visibility counts as hidden for each of the four submenus.
        boolean isCaptionsVisible = captionsSubmenuViewModel.isUiLayerVisible().getValue() !=null ?
                captionsSubmenuViewModel.isUiLayerVisible().getValue() : false;
        boolean isQualityVisible = qualitySubmenuViewModel.isUiLayerVisible().getValue() !=null ?
                qualitySubmenuViewModel.isUiLayerVisible().getValue() : false;
        boolean isAudioVisible = audioTracksSubmenuViewModel.isUiLayerVisible().getValue() !=null ?
                audioTracksSubmenuViewModel.isUiLayerVisible().getValue() : false;
        boolean isPlaybackRatesVisible = playbackRatesSubmenuViewModel.isUiLayerVisible().getValue() !=null ?
                playbackRatesSubmenuViewModel.isUiLayerVisible().getValue() : false;
        // Going back from the top level closes the whole menu. Going back from an open submenu
        // only hides the submenus and leaves the menu open.
        if (!isCaptionsVisible && !isQualityVisible && !isAudioVisible && !isPlaybackRatesVisible) {
            hideSubmenus();
            setUiLayerVisibility(false);
        } else {
            hideSubmenus();
        }
    }

    @Override
    public boolean isMenuOpen() {
        return isUiLayerVisible().getValue();
    }

    @Override
    public void detach() {
        super.detach();
        playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        resizeEventDispatcher.removeListener(FullscreenEventType.FULLSCREEN, this);
        // Posted to uiThreadHandler so it runs after the runnable from setup has attached them.
        uiThreadHandler.post(() -> {
            qualitySubmenuViewModel.isMenuIconVisible().removeObserver(qualityMenuIconObserver);
            audioTracksSubmenuViewModel.isMenuIconVisible().removeObserver(audioMenuIconObserver);
            playbackRatesSubmenuViewModel.isMenuIconVisible().removeObserver(playbackRatesMenuIconObserver);
            captionsSubmenuViewModel.isMenuIconVisible().removeObserver(captionsMenuIconObserver);
            qualitySubmenuViewModel.getCurrentlySelectedItem().removeObserver(qualitySelectionObserver);
            audioTracksSubmenuViewModel.getCurrentlySelectedItem().removeObserver(audioTrackSelectionObserver);
            playbackRatesSubmenuViewModel.getCurrentlySelectedItem().removeObserver(playbackRateSelectionObserver);
            captionsSubmenuViewModel.getCurrentlySelectedItem().removeObserver(captionsSelectionObserver);
        });
    }

    @Override
    public void release() {
        super.release();
        // Only these three references are cleared; the submenu view models and the UI handler stay
        // referenced.
        playlistEventDispatcher = null;
        resizeEventDispatcher = null;
        playerStateHandler = null;
    }

    private void updateVisibleTabs() {
        // Example: if the quality icon is true and the other three are false, the map has four
        // entries and hasAtLeastOneVisibleTab is true. If all four are still null, the map is
        // empty and the menu is closed.
        HashMap<UiGroup, Boolean> visibleTabs = new HashMap<>();
        UiGroup firstVisibleTab = null;

        // The order is quality, audio tracks, captions, then playback rates, and firstVisibleTab
        // serves only as a found flag here.
        for (SubmenuViewModel submenu : Arrays.asList(qualitySubmenuViewModel, audioTracksSubmenuViewModel,
                captionsSubmenuViewModel, playbackRatesSubmenuViewModel)) {
            Boolean submenuVisible = submenu.isMenuIconVisible().getValue();
            // Submenus whose icon visibility has no value yet are left out of the map instead of
            // being recorded as false.
            if (submenuVisible != null) {
                UiGroup tab = submenu.getUiGroup();
                visibleTabs.put(tab, submenuVisible);

                if (submenuVisible && firstVisibleTab == null) {
                    firstVisibleTab = tab;
                }
            }
        }

        boolean atLeastOneVisibleTab = firstVisibleTab != null;
        hasAtLeastOneVisibleTab.setValue(atLeastOneVisibleTab);
        this.visibleTabs.setValue(visibleTabs);

        // A menu with no tabs to show is closed.
        if (!atLeastOneVisibleTab) {
            setUiLayerVisibility(false);
        }
    }

    @Override
    public LiveData<HashMap<UiGroup, Boolean>> getVisibleTabs() {
        return visibleTabs;
    }

    @Override
    public LiveData<Boolean> getHasAtLeastOneVisibleTab() {
        return hasAtLeastOneVisibleTab;
    }

    @Override
    public LiveData<Boolean> isFullscreen() {
        return fullscreen;
    }

    @Override
    public LiveData<Boolean> shouldResetMenu() {
        return shouldResetMenu;
    }

    @Override
    public LiveData<UiGroup> getSelectedSubmenu() {
        return selectedSubmenu;
    }

    @Override
    public LiveData<String> getCurrentPlaybackRate() {
        return currentPlaybackRate;
    }

    @Override
    public LiveData<QualityLevel> getCurrentQualityLevel() {
        return currentQualityLevel;
    }

    private void hideSubmenus() {
        // Hides all four submenus whichever one was open, without checking their current state.
        captionsSubmenuViewModel.setUiLayerVisibility(false);
        qualitySubmenuViewModel.setUiLayerVisibility(false);
        audioTracksSubmenuViewModel.setUiLayerVisibility(false);
        playbackRatesSubmenuViewModel.setUiLayerVisibility(false);
    }

    @Override
    public void onFullscreen(FullscreenEvent fullscreenEvent) {
        // Leaving fullscreen closes the menu before the fullscreen LiveData is updated, so the
        // close still reads fullscreen as true. Example: a menu opened in fullscreen closes with
        // obstruction false against false, so listeners are not notified and playback is not
        // resumed. Entering fullscreen leaves an open menu as it is.
        if (!fullscreenEvent.getFullscreen()) {
            this.setUiLayerVisibility(false);
        }
        fullscreen.setValue(fullscreenEvent.getFullscreen());
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // A new playlist item closes the menu if it is open, and playback resumes under the same
        // rule as any other close.
        setUiLayerVisibility(false);
    }
}
