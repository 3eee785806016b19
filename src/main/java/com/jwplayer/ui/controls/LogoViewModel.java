/*
 * Controls whether the player logo shows, based on whether the player config has a LogoConfig and
 * on ad breaks. setup reads the config, sets the visibility and registers ad break listeners,
 * which detach removes. The logo is hidden for an ad break and comes back afterward only if a
 * config exists. A logo whose config does not fade cannot be hidden by hideUiLayer or changed by
 * requestVisibility.
 */
package com.jwplayer.ui.controls;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.LogoConfig;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.ui.ControlsHidingHandler;
import com.jwplayer.ui.UserInteractionListener;
import com.jwplayer.ui.state.UiStateTracker;
import com.longtailvideo.jwplayer.core.PlayerStateHandler;
import com.longtailvideo.jwplayer.core.events.dispatchers.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.events.types.AdEventType;

public final class LogoViewModel extends UiLayerMenu
        implements AdvertisingEvents.OnAdBreakEndListener,
        AdvertisingEvents.OnAdBreakStartListener {
    public LogoConfig logoConfig;
    public AdvertisingEventDispatcher advertisingEventDispatcher;
    public MutableLiveData<Boolean> logoVisible;

    public LogoViewModel(@NonNull UiStateTracker uiEventTracker,
                         @NonNull ControlsHidingHandler controlsHidingHandler,
                         @NonNull UserInteractionListener userInteractionListener,
                         @NonNull ControlsEventDispatcher controlsEventDispatcher,
                         @NonNull AdvertisingEventDispatcher mAdvertisingEventDispatcher,
                         @NonNull PlayerStateHandler playerStateHandler) {
        super(controlsEventDispatcher, userInteractionListener, uiEventTracker, controlsHidingHandler, playerStateHandler);
        this.advertisingEventDispatcher = mAdvertisingEventDispatcher;
        // Starts false, and setup sets it from the config; nothing else in this class changes it
        // afterward.
        logoVisible = new MutableLiveData<>(false);
    }

    @Override
    public void setup(PlayerConfig playerConfig) {
        super.setup(playerConfig);
        this.logoConfig = playerConfig.getLogoConfig();
        // A null LogoConfig means no logo, so both the flag and the layer are set to false.
        this.logoVisible.setValue(logoConfig != null);
        setUiLayerVisibility(logoConfig != null);

        advertisingEventDispatcher.addListener(AdEventType.AD_BREAK_START, this);
        advertisingEventDispatcher.addListener(AdEventType.AD_BREAK_END, this);
    }

    @Override
    public void detach() {
        super.detach();
        advertisingEventDispatcher.removeListener(AdEventType.AD_BREAK_START, this);
        advertisingEventDispatcher.removeListener(AdEventType.AD_BREAK_END, this);
    }

    @Override
    public void release() {
        super.release();
        advertisingEventDispatcher = null;
    }

    @Override
    public void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        setUiLayerVisibility(false);
    }

    @Override
    public void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        // Shows the layer again only when a logo is configured, matching the value chosen in
        // setup.
        setUiLayerVisibility(logoConfig != null);
    }

    @Override
    public void hideUiLayer() {
        // Without a config, or with one that does not fade, the call does nothing and the layer
        // stays as it is.
        if (logoConfig != null && logoConfig.isFades()) {
            super.hideUiLayer();
        }
    }

    /***
     * Applies the requested visibility unless the logo is configured not to fade.
     *
     * @param requestedVisibility desired logo visibility state
     */
    public void requestVisibility(boolean requestedVisibility) {
        // With no config at all, the request is still applied.
        if (logoConfig == null || logoConfig.isFades()) {
            this.setUiLayerVisibility(requestedVisibility);
            // Showing also calls showUiLayer, while hiding relies on setUiLayerVisibility alone.
            if (requestedVisibility) {
                showUiLayer();
            }
        }
    }
}
