/*
 * Tracks whether an ad break or main content is playing and whether the subtitle view should show,
 * and exposes each as LiveData for the controls container UI. The constructor registers listeners
 * for playlist items, ad break start and end, before-play and play, and release removes those same
 * five registrations. An ad break hides subtitles and marks an ad as playing. When the break ends,
 * the subtitle visibility last requested through setSubtitleViewVisibility comes back. A display
 * click is forwarded to the web player as a JavaScript trigger call.
 */
package com.jwplayer.ui.controls;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.BeforePlayEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.ControlsContainerViewModel;
import com.longtailvideo.jwplayer.core.events.dispatchers.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.events.types.AdEventType;
import com.longtailvideo.jwplayer.events.types.PlayerEventType;
import com.longtailvideo.jwplayer.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.core.web.ControlsWebTrigger;

public final class ControlsContainerViewModelImpl extends ControlsViewModel
    implements AdvertisingEvents.OnAdBreakEndListener,
        AdvertisingEvents.OnAdBreakStartListener,
        AdvertisingEvents.OnBeforePlayListener,
        VideoPlayerEvents.OnPlayListener,
        VideoPlayerEvents.OnPlaylistItemListener,
        ControlsContainerViewModel{
    public MutableLiveData<Boolean> adPlayingLiveData;
    public MutableLiveData<Boolean> contentPlaying;
    public MutableLiveData<Boolean> subtitleViewVisibleLiveData;
    /**
     * Holds the last subtitle visibility that callers asked for, kept apart from the LiveData
     * because an ad break forces the LiveData to false. onAdBreakEnd needs this value to restore
     * it.
     */
    public boolean subtitleViewVisible = true;
    public final PlaylistEventDispatcher playlistEventDispatcher;
    public AdvertisingEventDispatcher adEventDispatcher;
    public final ControlsWebTrigger controlsWebTrigger;
    public final PlaybackEventDispatcher playbackEventDispatcher;

    public ControlsContainerViewModelImpl(ControlsEventDispatcher controlsEventDispatcher,
                                          ControlsWebTrigger controlsWebTrigger,
                                          PlaylistEventDispatcher playlistEventDispatcher,
                                          AdvertisingEventDispatcher advertisingEventDispatcher,
                                          PlaybackEventDispatcher playbackEventDispatcher) {
        super(controlsEventDispatcher);
        this.controlsWebTrigger = controlsWebTrigger;
        this.playlistEventDispatcher = playlistEventDispatcher;
        this.adEventDispatcher = advertisingEventDispatcher;
        this.playbackEventDispatcher = playbackEventDispatcher;
        this.subtitleViewVisibleLiveData = new MutableLiveData<>();
        this.subtitleViewVisibleLiveData.setValue(true);
        // The container's UI layer starts hidden, and the LiveData flags below get their starting
        // values here.
        this.setUiLayerVisibility(false);
        // Content does not count as playing until a play, playlist item or ad break end event
        // arrives.
        this.contentPlaying = new MutableLiveData<>(false);
        this.adPlayingLiveData = new MutableLiveData<>();
        this.adPlayingLiveData.setValue(false);

        // Listeners are attached in the constructor, not in setup, so they are active as soon as
        // the object exists and stay until release.
        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        advertisingEventDispatcher.addListener(AdEventType.AD_BREAK_START, this);
        advertisingEventDispatcher.addListener(AdEventType.AD_BREAK_END, this);
        advertisingEventDispatcher.addListener(AdEventType.BEFORE_PLAY, this);
        playbackEventDispatcher.addListener(PlayerEventType.PLAY, this);
    }

    @Override
    public void setSubtitleViewVisibility(boolean subtitleViewVisibility) {
        // Updates both the remembered value and the LiveData, so a call made during an ad break
        // also shows on the LiveData at once.
        subtitleViewVisible = subtitleViewVisibility;
        subtitleViewVisibleLiveData.setValue(subtitleViewVisibility);
    }

    @Override
    public boolean getIsInitialized() {
        // Reports the isSetUp flag held by the superclass.
        return this.isSetUp;
    }

    @Override
    public LiveData<Boolean> isAdPlaying() {
        return adPlayingLiveData;
    }

    @Override
    public LiveData<Boolean> isSubtitleViewVisible() {
        return subtitleViewVisibleLiveData;
    }

    @Override
    public void release() {
        super.release();
        playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        adEventDispatcher.removeListener(AdEventType.AD_BREAK_START, this);
        adEventDispatcher.removeListener(AdEventType.AD_BREAK_END, this);
        adEventDispatcher.removeListener(AdEventType.BEFORE_PLAY, this);
        playbackEventDispatcher.removeListener(PlayerEventType.PLAY, this);
        // Only this dispatcher reference is cleared after its listeners are removed; the other
        // dispatchers are final fields and stay referenced.
        adEventDispatcher = null;
    }

    @Override
    public void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        // Subtitles are hidden for the break, but subtitleViewVisible is left untouched so
        // onAdBreakEnd can restore it.
        subtitleViewVisibleLiveData.setValue(false);
        adPlayingLiveData.setValue(true);
        contentPlaying.setValue(false);
    }

    @Override
    public void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        // Restores subtitles to whatever setSubtitleViewVisibility was last given before the
        // break.
        subtitleViewVisibleLiveData.setValue(subtitleViewVisible);
        adPlayingLiveData.setValue(false);
        contentPlaying.setValue(true);
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // A new playlist item clears any ad state and marks content as playing.
        adPlayingLiveData.setValue(false);
        contentPlaying.setValue(true);
    }

    @Override
    public void onBeforePlay(BeforePlayEvent beforePlayEvent) {
        // Content is marked not playing just before playback starts, and onPlay sets it back to
        // true.
        contentPlaying.setValue(false);
    }

    @Override
    public void onPlay(PlayEvent playEvent) {
        contentPlaying.setValue(true);
    }

    /***
     * Triggers a displayClick event on the web player instance.
     */
    @Override
    public void dispatchDisplayClick() {
        // The two nested formats produce the script playerInstance.trigger('displayClick', {});
        // which the web player evaluates.
        controlsWebTrigger.webPlayer.evaluateJavascript(String.format("playerInstance.%s",
                new Object[] {String.format("trigger('%s', %s);", new Object[] {
                        "displayClick", "{}"
                })}), true, true);
    }
}
