// Stand-in for the video player SDK, which no registry serves: the IMA ads controller. No ad server is reached from the stand-in: every request is answered
// with an empty response (no fill), reported to the error listener, and no ads manager is created.
package com.jwplayer.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.ads.factory.ImaRequestFactory;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.longtailvideo.jwplayer.ads.AdsEventHandler;
import com.longtailvideo.jwplayer.core.PlayerStateHandler;
import com.longtailvideo.jwplayer.core.WebPlayer;
import com.longtailvideo.jwplayer.core.events.dispatchers.EventDispatcher;
import com.longtailvideo.jwplayer.events.types.AdEventType;
import com.longtailvideo.jwplayer.events.types.ViewableEventType;

import java.util.List;

public final class ImaAdsController {
    public AdsManager adsManager;
    public final WebViewHierarchyTracker webViewTracker;
    public final ImaAdPlayer adPlayer;
    public final ImaAdEventListener adEventListener;
    private final AdErrorEvent.AdErrorListener adErrorListener;

    public ImaAdsController(ImaNativePlugin plugin, ImaSdkFactory imaSdkFactory, AdProgressProvider contentProgressProvider,
                            WebViewHierarchyTracker webViewTracker, ImaAdPlayer adPlayer, WebPlayer webPlayer,
                            PlayerStateHandler playerStateHandler, EventDispatcher<ViewableEventType> viewabilityDispatcher,
                            EventDispatcher<AdEventType> advertisingDispatcher, ImaLoaderProvider loaderProvider,
                            ImaRequestFactory requestFactory, ViewGroup adContainer, Context context, ImaSdkSettings settings,
                            List<CompanionAdSlot> companionSlots, AdErrorEvent.AdErrorListener adErrorListener,
                            LifecycleEventDispatcher lifecycleDispatcher, AdsEventHandler adsEventHandler) {
        this.webViewTracker = webViewTracker;
        this.adPlayer = adPlayer;
        this.adErrorListener = adErrorListener;
        this.adEventListener = new ImaAdEventListener(adsEventHandler);
    }

    /**
     * The breaks and flags are ignored, and the error listener is called before this returns; the
     * SDK's controller instead sends the request through the IMA loader, which answers later.
     */
    public void requestAds(List<AdBreak> adBreaks, boolean isVmap, boolean playWhenReady) {
        AdError noFill = new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.VAST_EMPTY_RESPONSE, "No ads");
        adErrorListener.onAdError(new AdErrorEvent() {
            @Override
            public AdError getError() {
                return noFill;
            }

            @Override
            public Object getUserRequestContext() {
                return null;
            }
        });
    }

    /**
     * Both do nothing here, since adsManager is never set; in the SDK these act on the IMA ads
     * manager.
     */
    public void pause(boolean paused) {
    }

    public void release() {
    }
}
