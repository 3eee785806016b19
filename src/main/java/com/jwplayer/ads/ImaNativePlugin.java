/*
 * Bridges a WebView's JavaScript to the IMA SDK by registering itself as the ImaNativePlugin
 * interface. Each JavaScript call except setCues posts its work to the UI handler instead of
 * running on the thread the bridge calls it on. init must come first: it builds the ImaAdPlayer
 * and the ImaAdsController that every later request, pause, mute, skip and discard goes through,
 * and until then, or after destroy, those calls do nothing. Tag lists and JSON are turned into
 * AdBreak lists for the controller. Ad errors go to the current ad listener, and then the page is
 * told to unblock content.
 */
package com.jwplayer.ads;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.BaseManager;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.ads.factory.ImaControllerFactory;
import com.jwplayer.ads.factory.ImaLoaderFactory;
import com.jwplayer.ads.factory.ImaRequestFactory;
import com.jwplayer.ads.factory.ImaVideoPlayerFactory;
import com.jwplayer.api.json.helpers.AdBreakJsonHelper;
import com.jwplayer.api.json.helpers.ImaSdkSettingsJsonHelper;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.media.provider.SurfaceManager;
import com.jwplayer.provider.UrlResolver;
import com.jwplayer.pub.api.configuration.ads.ima.AdvertisingWithImaConfig;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.markers.CueMarker;
import com.longtailvideo.jwplayer.ads.AdsEventHandler;
import com.longtailvideo.jwplayer.core.JsExecutor;
import com.longtailvideo.jwplayer.core.PlayerStateHandler;
import com.longtailvideo.jwplayer.core.WebPlayer;
import com.longtailvideo.jwplayer.core.events.dispatchers.EventDispatcher;
import com.longtailvideo.jwplayer.events.types.AdEventType;
import com.longtailvideo.jwplayer.events.types.ViewableEventType;
import com.longtailvideo.jwplayer.player.MediaPlayerController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

public final class ImaNativePlugin {
   public final Context context;
   public final LifecycleEventDispatcher lifecycleDispatcher;
   public final Handler uiHandler;
   public final JsExecutor jsExecutor;
   public final ViewGroup adContainer;
   public final AdProgressProvider contentProgressProvider;
   public final WebViewHierarchyTracker visibilityController;
   public final MediaPlayerController mediaPlayerController;
   public final WebPlayer webPlayer;
   public final PlayerStateHandler playerStateHandler;
   public final EventDispatcher<ViewableEventType> viewabilityEventDispatcher;
   public final EventDispatcher<AdEventType> advertisingEventDispatcher;
   public final ImaSdkSettingsJsonHelper imaSettingsJsonHelper;
   public final AdBreakJsonHelper adBreakJsonHelper;
   public final ImaControllerFactory imaControllerFactory;
   public final ImaVideoPlayerFactory imaVideoPlayerFactory;
   public final ImaSdkFactory imaSdkFactory;
   public SurfaceManager surfaceManager;
   public AdsEventHandler adsEventHandler;
   public AdErrorEvent.AdErrorListener adErrorListener;
   /**
    * Created by initialize and cleared by destroyAds; while null, every ad command is ignored.
    */
   public ImaAdsController adsController;
   /**
    * Set from the controller after each JSON ad request; the error listener forwards to it, so an
    * error before such a request is only logged.
    */
   public ImaAdEventListener adListener;
   public ImaSdkSettings imaSdkSettings;
   /**
    * The same player instance the controller was built with, kept so destroyAds can reset it.
    */
   public ImaAdPlayer adPlayer;

   public ImaNativePlugin(Context context, LifecycleEventDispatcher lifecycleDispatcher, WebView bridgeWebView, Handler uiHandler, JsExecutor jsExecutor, ViewGroup adContainer, AdProgressProvider contentProgressProvider, WebViewHierarchyTracker visibilityController, MediaPlayerController mediaPlayerController, WebPlayer webPlayer, PlayerStateHandler playerStateHandler, EventDispatcher<ViewableEventType> viewabilityEventDispatcher, EventDispatcher<AdEventType> advertisingEventDispatcher, ImaSdkSettingsJsonHelper settingsJsonHelper, AdBreakJsonHelper adBreakJsonHelper, ImaControllerFactory imaControllerFactory, ImaVideoPlayerFactory imaVideoPlayerFactory, ImaSdkFactory imaSdkFactory, SurfaceManager surfaceManager, AdsEventHandler adsEventHandler) {
      this.context = context;
      this.lifecycleDispatcher = lifecycleDispatcher;
      this.uiHandler = uiHandler;
      this.jsExecutor = jsExecutor;
      this.adContainer = adContainer;
      this.contentProgressProvider = contentProgressProvider;
      this.visibilityController = visibilityController;
      this.mediaPlayerController = mediaPlayerController;
      this.webPlayer = webPlayer;
      this.playerStateHandler = playerStateHandler;
      this.viewabilityEventDispatcher = viewabilityEventDispatcher;
      this.advertisingEventDispatcher = advertisingEventDispatcher;
      this.imaSettingsJsonHelper = settingsJsonHelper;
      this.adBreakJsonHelper = adBreakJsonHelper;
      this.imaControllerFactory = imaControllerFactory;
      this.imaVideoPlayerFactory = imaVideoPlayerFactory;
      this.imaSdkFactory = imaSdkFactory;
      this.surfaceManager = surfaceManager;
      this.adsEventHandler = adsEventHandler;
      // Posted, so the interface is added on the UI thread after the constructor returns.
      uiHandler.post(() -> this.attachToWebView(bridgeWebView));
      // Errors are logged, passed to the ad listener from the latest JSON request, and then the
      // page's IMA plugin is told to unblock content.
      this.adErrorListener = new AdErrorEvent.AdErrorListener() {
         @Override
         public final void onAdError(AdErrorEvent adErrorEvent) {
            Log.e("IMADBG", "Ad Error: " + adErrorEvent.getError().getMessage());
            ImaAdEventListener listener = ImaNativePlugin.this.adListener;
            if (listener != null) {
               listener.handleAdError(adErrorEvent);
            }
            ImaNativePlugin.this.jsExecutor.executeJs("playerInstance.plugins.imaPluginSdk.unblockContent();", true, true);
         }
      };
   }

   public final void attachToWebView(WebView view) {
      // Each @JavascriptInterface method here becomes callable from page script on the object
      // named ImaNativePlugin.
      view.addJavascriptInterface(this, "ImaNativePlugin");
   }

   @JavascriptInterface
   public final void init(String imaSdkSettingsJson, String licenseToken) {
      // Calls from JavaScript arrive on the bridge's thread, so the work is posted to the UI
      // handler; the other bridge methods, except setCues, do the same.
      this.uiHandler.post(() -> this.initialize(imaSdkSettingsJson, licenseToken));
   }

   @JavascriptInterface
   public final void requestAds(String adBreakJsonArr, boolean playWhenReady) {
      this.uiHandler.post(() -> this.requestAdBreaks(adBreakJsonArr, playWhenReady));
   }

   @JavascriptInterface
   public final void requestVmap(String vmapUrl) {
      this.uiHandler.post(() -> this.requestVmapTag(vmapUrl));
   }

   /**
    * Tags are requested as ordinary breaks, not as VMAP.
    */
   public final void playTags(String[] tags) {
      this.requestAdTags(tags, false);
   }

   @JavascriptInterface
   public final void playAd(String[] tags) {
      this.uiHandler.post(() -> this.playTags(tags));
   }

   @JavascriptInterface
   public final void pauseAd(boolean paused) {
      this.uiHandler.post(() -> this.pauseCurrentAd(paused));
   }

   public final void pauseCurrentAd(boolean paused) {
      ImaAdsController controller = this.adsController;
      if (controller != null) {
         controller.pause(paused);
      }
   }

   @JavascriptInterface
   public final void mute(boolean isMuted) {
      this.uiHandler.post(() -> this.setMuted(isMuted));
   }

   @JavascriptInterface
   public final void skipAd() {
      this.uiHandler.post(() -> this.skipCurrentAd());
   }

   @JavascriptInterface
   public final void discardAdBreak() {
      this.uiHandler.post(() -> this.discardCurrentAdBreak());
   }

   @JavascriptInterface
   public final void setCues(float[] cues) {
      // Runs straight on the bridge thread. Each cue time becomes an advertisement marker whose
      // begin is the float's decimal text, e.g. 30.0f gives "30.0", with no end.
      List<CueMarker> cueMarkers = new ArrayList<>(cues.length);
      for (float cue : cues) {
         String begin = String.valueOf(cue);
         cueMarkers.add(new CueMarker(begin, null, "Advertisement", "ads"));
      }
      this.webPlayer.setCues(cueMarkers);
   }

   @JavascriptInterface
   public final void destroy() {
      this.uiHandler.post(() -> this.destroyAds());
   }

   public final void requestAdTags(String[] tags, boolean isVmap) {
      // Each tag becomes its own one-tag AdBreak with an empty offset, e.g. two tags give two
      // breaks. The third argument is always true, where the JSON path passes the page's
      // playWhenReady. With no controller, the list is built and then dropped.
      List<AdBreak> adBreaks = new ArrayList<>(tags.length);
      for (String tag : tags) {
         String[] tagList = {tag};
         adBreaks.add(new AdBreak.Builder().tag(tagList).offset("").build());
      }
      ImaAdsController controller = this.adsController;
      if (controller != null) {
         controller.requestAds(adBreaks, isVmap, true);
      }
   }

   /**
    * Tears down in order: the IMA manager, the ad WebView the tracker saw added to the container,
    * the controller, and then the ad player's timer and playback. A second call finds both fields
    * null and does nothing.
    */
   public final void destroyAds() {
      ImaAdsController controller = this.adsController;
      if (controller != null) {
         BaseManager manager = controller.adsManager;
         if (manager != null) {
            manager.destroy();
            controller.adsManager = null;
         }
         WebViewHierarchyTracker tracker = controller.webViewTracker;
         if (tracker != null) {
            WebView webView = tracker.webView;
            if (webView != null) {
               // Removing the view from the container makes the tracker's onChildViewRemoved clear
               // its reference.
               tracker.adContainer.removeView(webView);
            }
         }
         controller.release();
         this.adsController = null;
      }
      ImaAdPlayer player = this.adPlayer;
      if (player != null) {
         player.reset();
         this.adPlayer = null;
      }
   }

   public final void discardCurrentAdBreak() {
      // Needs a live AdsManager; before ads have loaded, this does nothing.
      ImaAdsController controller = this.adsController;
      if (controller != null) {
         AdsManager manager = controller.adsManager;
         if (manager != null) {
            manager.discardAdBreak();
         }
      }
   }

   public final void skipCurrentAd() {
      // Same as discard: without an AdsManager, nothing is skipped.
      ImaAdsController controller = this.adsController;
      if (controller != null) {
         AdsManager manager = controller.adsManager;
         if (manager != null) {
            manager.skip();
         }
      }
   }

   public final void setMuted(boolean muted) {
      ImaAdsController controller = this.adsController;
      if (controller != null) {
         // The player changes and reports volume only when it has a playback.
         controller.adPlayer.mute(muted);
      }
   }

   public final void requestVmapTag(String vmapUrl) {
      this.requestAdTags(new String[]{vmapUrl}, true);
   }

   public final void requestAdBreaks(String adBreakJson, boolean playWhenReady) {
      try {
         // A malformed JSON string is printed and dropped, and adListener keeps its previous
         // value.
         List<AdBreak> adBreaks = this.adBreakJsonHelper.listFromJson(adBreakJson);
         ImaAdsController controller = this.adsController;
         if (controller != null) {
            controller.requestAds(adBreaks, false, playWhenReady);
            this.adListener = controller.adEventListener;
         }
      } catch (JSONException ex) {
         ex.printStackTrace();
      }
   }

   public final void initialize(String imaSdkSettingsJson, String licenseToken) {
      ImaSdkSettings settings;
      // Null or unparsable JSON falls back to default settings.
      if (imaSdkSettingsJson != null) {
         try {
            settings = ImaSdkSettingsConverter.toImaSdkSettings(this.imaSdkFactory, this.imaSettingsJsonHelper.parseJson(imaSdkSettingsJson));
         } catch (JSONException ex) {
            ex.printStackTrace();
            settings = null;
         }
      } else {
         settings = null;
      }
      if (settings == null) {
         settings = this.imaSdkFactory.createImaSdkSettings();
         // The language is the device locale lower-cased under US rules, e.g. en_US becomes en_us.
         settings.setLanguage(this.context.getResources().getConfiguration().locale.toString().toLowerCase(Locale.US));
      }
      this.imaSdkSettings = settings;
      List emptySlots = new ArrayList<>();
      // Companion slots come only from an IMA advertising config; any other config gives an empty
      // list.
      List companionSlots = this.playerStateHandler.getPlayerConfig().getAdvertisingConfig() instanceof AdvertisingWithImaConfig
            ? ((AdvertisingWithImaConfig) this.playerStateHandler.getPlayerConfig().getAdvertisingConfig()).getCompanionSlots() : emptySlots;
      UrlResolver urlResolver = new UrlResolver();
      ImaAdPlayer player = new ImaAdPlayer(this.lifecycleDispatcher, this.mediaPlayerController, this.webPlayer, this.playerStateHandler, this.surfaceManager, urlResolver);
      ImaRequestFactory requestFactory = new ImaRequestFactory();
      // Parsed settings that carry no language get the same device-locale default.
      if (settings.getLanguage() == null || settings.getLanguage().isEmpty()) {
         settings.setLanguage(this.context.getResources().getConfiguration().locale.toString().toLowerCase(Locale.US));
      }
      // The controller receives this plugin, the shared ad player, the error listener and a loader
      // built with the license token.
      this.adsController = new ImaAdsController(this, this.imaSdkFactory, this.contentProgressProvider, this.visibilityController, player, this.webPlayer, this.playerStateHandler, this.viewabilityEventDispatcher, this.advertisingEventDispatcher, ImaLoaderProvider.create(this.lifecycleDispatcher, this.uiHandler, new ImaLoaderFactory(), licenseToken), requestFactory, this.adContainer, this.context, settings, companionSlots, this.adErrorListener, this.lifecycleDispatcher, this.adsEventHandler);
      this.adPlayer = player;
   }
}
