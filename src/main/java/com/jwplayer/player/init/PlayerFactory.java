/*
 * Builds a fully wired player from a view, a WebView, a configuration and a lifecycle owner, and
 * returns the public player object. It first decides whether casting can be set up, then creates
 * one JavaScript event handler per event category. Each handler forwards parsed events to a
 * primary and a secondary dispatcher, and all of these are gathered into an EventBus. Most
 * internal components subscribe to the primary dispatchers, while the returned PlayerImpl mainly
 * receives the secondary set. A shared Handler, WebViewBridge, LifecycleEventDispatcher and
 * initialization listener list run through every later step. The call must come from the main
 * thread and ends by setting up fullscreen and notifying every non-null listener.
 */
package com.jwplayer.player.init;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Rational;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.mediarouter.media.MediaRouter;

import com.android.volley.RequestQueue;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.jwplayer.api.PlayerApiDefaults;
import com.jwplayer.api.PlayerImpl;
import com.jwplayer.api.SharedPlayerState;
import com.jwplayer.api.json.helpers.AdBreakJsonHelper;
import com.jwplayer.api.json.helpers.AdScheduleJsonHelper;
import com.jwplayer.api.json.helpers.AdvertisingConfigJsonHelper;
import com.jwplayer.api.json.helpers.MediaJsonHelper;
import com.jwplayer.api.json.helpers.PlayerConfigJsonHelper;
import com.jwplayer.api.json.helpers.PlayerConfigJsonHelperProvider;
import com.jwplayer.api.json.helpers.PlaylistItemJsonHelper;
import com.jwplayer.api.json.helpers.PlaylistItemJsonHelperProvider;
import com.jwplayer.api.json.helpers.SetupJsonHelper;
import com.jwplayer.cast.CastAvailability;
import com.jwplayer.cast.CastBridge;
import com.jwplayer.cast.CastDeviceController;
import com.jwplayer.cast.CastManager;
import com.jwplayer.cast.CastMediaInfoFactory;
import com.jwplayer.cast.CastPlayerController;
import com.jwplayer.ima.AdsContainerHelper;
import com.jwplayer.ima.ImaController;
import com.jwplayer.ima.ImaProviderListener;
import com.jwplayer.ima.dai.DaiController;
import com.jwplayer.ima.dai.DaiStreamHelper;
import com.jwplayer.ima.settings.ImaRenderingSettingsFactory;
import com.jwplayer.ima.settings.ImaSettingsFactory;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.player.AudioTrackController;
import com.jwplayer.player.CastAwarePlaybackController;
import com.jwplayer.player.PlaybackCommandRouter;
import com.jwplayer.player.PlaybackCommands;
import com.jwplayer.player.PlaylistController;
import com.jwplayer.player.QualityController;
import com.jwplayer.player.RelatedController;
import com.jwplayer.player.SetupController;
import com.jwplayer.player.VolumeController;
import com.jwplayer.provider.ActiveProviderTracker;
import com.jwplayer.player.provider.ProviderController;
import com.jwplayer.provider.UrlResolver;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.fullscreen.FullscreenDialog;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;
import com.jwplayer.pub.api.license.LicenseUtil;
import com.jwplayer.pub.api.offline.OfflineDelegate;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.thumbnails.ThumbnailDecoder;
import com.jwplayer.thumbnails.ThumbnailImageManager;
import com.jwplayer.ui.ControlsHidingHandler;
import com.jwplayer.ui.ControlsViewBinder;
import com.jwplayer.ui.UiManager;
import com.jwplayer.ui.chapters.ChapterImageLoader;
import com.jwplayer.ui.util.vtt.ChapterTracker;
import com.jwplayer.ui.util.vtt.VttParser;
import com.jwplayer.ui.state.UiStateTracker;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.BuildVersion;
import com.longtailvideo.jwplayer.PlayerLoadListener;
import com.longtailvideo.jwplayer.ads.AdsWebBridge;
import com.longtailvideo.jwplayer.core.PlaybackContextHelper;
import com.longtailvideo.jwplayer.core.PlaybackState;
import com.longtailvideo.jwplayer.core.PlayerEventRelay;
import com.longtailvideo.jwplayer.core.PlayerModel;
import com.longtailvideo.jwplayer.core.PlayerStateCache;
import com.longtailvideo.jwplayer.core.PlaylistItemUpdater;
import com.longtailvideo.jwplayer.core.ViewabilityBridge;
import com.longtailvideo.jwplayer.core.WebPlayerWrapper;
import com.longtailvideo.jwplayer.core.WebRequestExecutor;
import com.longtailvideo.jwplayer.core.WebRequestHelper;
import com.longtailvideo.jwplayer.core.WebRequestQueue;
import com.longtailvideo.jwplayer.core.WebViewBridge;
import com.longtailvideo.jwplayer.core.bridge.PlayerStateBridge;
import com.longtailvideo.jwplayer.core.commands.CastCommands;
import com.longtailvideo.jwplayer.core.commands.ControlsCommands;
import com.longtailvideo.jwplayer.core.commands.PipCommands;
import com.longtailvideo.jwplayer.core.commands.PlaylistCommands;
import com.longtailvideo.jwplayer.core.events.EventHandlerRegistry;
import com.longtailvideo.jwplayer.core.events.dispatchers.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.AudioEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.BufferEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.CaptionsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.CastEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.EventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.GeneralEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.InternalEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.MetadataEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.PipEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.QualityEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.RelatedEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.ResizeEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.SeekEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.ViewabilityEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.VolumeEventDispatcher;
import com.longtailvideo.jwplayer.core.events.handlers.JsEventHandler;
import com.longtailvideo.jwplayer.core.events.handlers.MetadataJsEventHandler;
import com.longtailvideo.jwplayer.core.events.handlers.PlaybackJsEventHandler;
import com.longtailvideo.jwplayer.core.events.handlers.QualityJsEventHandler;
import com.longtailvideo.jwplayer.core.events.handlers.RelatedJsEventHandler;
import com.longtailvideo.jwplayer.core.events.parsers.AdvertisingEventParser;
import com.longtailvideo.jwplayer.core.events.parsers.AudioEventParser;
import com.longtailvideo.jwplayer.core.events.parsers.BufferEventParser;
import com.longtailvideo.jwplayer.core.events.parsers.CaptionsEventParser;
import com.longtailvideo.jwplayer.core.events.parsers.CastEventParser;
import com.longtailvideo.jwplayer.core.events.parsers.ControlsEventParser;
import com.longtailvideo.jwplayer.core.events.parsers.GeneralEventParser;
import com.longtailvideo.jwplayer.core.events.parsers.MetadataEventParser;
import com.longtailvideo.jwplayer.core.events.parsers.PipEventParser;
import com.longtailvideo.jwplayer.core.events.parsers.PlaybackEventParser;
import com.longtailvideo.jwplayer.core.events.parsers.PlaybackStateParser;
import com.longtailvideo.jwplayer.core.events.parsers.PlaylistEventParser;
import com.longtailvideo.jwplayer.core.events.parsers.QualityEventParser;
import com.longtailvideo.jwplayer.core.events.parsers.RelatedEventParser;
import com.longtailvideo.jwplayer.core.events.parsers.ResizeEventParser;
import com.longtailvideo.jwplayer.core.events.parsers.SeekEventParser;
import com.longtailvideo.jwplayer.core.events.parsers.ViewabilityEventParser;
import com.longtailvideo.jwplayer.core.events.parsers.VolumeEventParser;
import com.longtailvideo.jwplayer.core.events.parsers.bundles.DispatcherBundle;
import com.longtailvideo.jwplayer.core.events.parsers.bundles.EventBus;
import com.longtailvideo.jwplayer.core.events.parsers.bundles.JsHandlerBundle;
import com.longtailvideo.jwplayer.core.events.types.AdvertisingEvent;
import com.longtailvideo.jwplayer.core.events.types.AudioEvent;
import com.longtailvideo.jwplayer.core.events.types.BufferEvent;
import com.longtailvideo.jwplayer.core.events.types.CaptionsEvent;
import com.longtailvideo.jwplayer.core.events.types.CastEvent;
import com.longtailvideo.jwplayer.core.events.types.ControlsEvent;
import com.longtailvideo.jwplayer.core.events.types.GeneralEvent;
import com.longtailvideo.jwplayer.core.events.types.PipEvent;
import com.longtailvideo.jwplayer.core.events.types.PlaylistEvent;
import com.longtailvideo.jwplayer.core.events.types.RelatedEvent;
import com.longtailvideo.jwplayer.core.events.types.ResizeEvent;
import com.longtailvideo.jwplayer.core.events.types.SeekEvent;
import com.longtailvideo.jwplayer.core.events.types.ViewabilityEvent;
import com.longtailvideo.jwplayer.core.events.types.VolumeEvent;
import com.longtailvideo.jwplayer.core.provider.PlaybackProvider;
import com.longtailvideo.jwplayer.core.provider.PlaybackProviderRegistry;
import com.longtailvideo.jwplayer.core.provider.ProviderEventReporter;
import com.longtailvideo.jwplayer.core.setup.PlayerComponents;
import com.longtailvideo.jwplayer.device.DeviceInfoProvider;
import com.longtailvideo.jwplayer.fullscreen.DefaultFullscreenHandlerFactory;
import com.longtailvideo.jwplayer.fullscreen.FullscreenLayoutHelper;
import com.longtailvideo.jwplayer.fullscreen.FullscreenManager;
import com.longtailvideo.jwplayer.fullscreen.FullscreenOrientationHelper;
import com.longtailvideo.jwplayer.fullscreen.FullscreenViewHelper;
import com.longtailvideo.jwplayer.mediasession.MediaSessionBridge;
import com.longtailvideo.jwplayer.mediasession.MediaSessionController;
import com.longtailvideo.jwplayer.mediasession.MediaSessionState;
import com.longtailvideo.jwplayer.pip.PictureInPictureController;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;
import com.longtailvideo.jwplayer.player.NativePlayerProvider;
import com.longtailvideo.jwplayer.player.ViewabilityController;
import com.longtailvideo.jwplayer.player.surface.SurfaceProvider;
import com.longtailvideo.jwplayer.player.tracks.TrackController;
import com.longtailvideo.jwplayer.state.init.InitStateListener;
import com.longtailvideo.jwplayer.state.init.StateController;
import com.longtailvideo.jwplayer.state.init.StateHolder;
import com.longtailvideo.jwplayer.tracking.PlaylistTracker;
import com.longtailvideo.jwplayer.tracking.TrackerStore;
import com.longtailvideo.jwplayer.tracking.TrackerStoreFactory;
import com.longtailvideo.jwplayer.tracking.TrackingBridge;
import com.longtailvideo.jwplayer.tracking.TrackingHandler;
import com.longtailvideo.jwplayer.tracking.TrackingState;
import com.longtailvideo.jwplayer.utils.AdTimer;
import com.longtailvideo.jwplayer.utils.ConfigValidator;
import com.longtailvideo.jwplayer.utils.FeatureChecker;
import com.longtailvideo.jwplayer.utils.PlatformHelper;
import com.longtailvideo.jwplayer.utils.PlayerFeature;
import com.longtailvideo.jwplayer.utils.ProgressTimer;
import com.longtailvideo.jwplayer.utils.WebMessageHandler;
import com.longtailvideo.jwplayer.utils.display.DisplayHelper;
import com.longtailvideo.jwplayer.utils.license.LicenseChecker;
import com.longtailvideo.jwplayer.vast.support.VastAdsController;
import com.longtailvideo.jwplayer.vast.support.VastLifecycleHelper;
import com.longtailvideo.jwplayer.vast.support.VastRequestFactory;
import com.longtailvideo.jwplayer.vast.support.VastResponseParser;
import com.longtailvideo.jwplayer.vast.support.VastTimerFactory;
import com.longtailvideo.jwplayer.vast.support.VastTrackerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Has one static entry point and keeps no state of its own. Every object built in createPlayer
 * lives in a local variable and reaches the caller through the returned player, through the
 * objects it holds, or through the initialization callbacks.
 */
public final class PlayerFactory {
    /**
     * Builds the whole object graph in a fixed order, because each constructor needs objects made
     * earlier. The order is event plumbing, then model and web wrapper, then providers and ads,
     * then UI, and the PlayerImpl comes last. adsUiContainer is used only inside the IMA branch,
     * and offlineDelegate goes to the provider factory and the native provider.
     * playerInitializationListener may be null, because the notification loop skips null entries.
     * The call throws IllegalStateException unless it runs on the main thread.
     */
    public static JWPlayer createPlayer(Context context, LifecycleOwner lifecycleOwner, JWPlayerView jwPlayerView,
            ViewGroup adsUiContainer, WebView webView, PlayerConfig playerConfig,
            JWPlayer.PlayerInitializationListener playerInitializationListener, OfflineDelegate offlineDelegate) {
        new PlatformHelper();
        PlayerFeature chromecastFeature = PlayerFeature.CHROMECAST;
        // PlayerFeature.CHROMECAST caches its result in a mutable available field. A true result
        // is never checked again. A false result is rechecked through FeatureChecker on every
        // call, so a feature that later becomes available is picked up by the next call. For
        // example, on the first call the flag is false, FeatureChecker returns true, and the flag
        // is stored, so the next call skips this block.
        if (!chromecastFeature.available) {
            chromecastFeature.available = FeatureChecker.isAvailable(chromecastFeature.requirement);
        }
        boolean castSupported;
        // Casting needs two conditions: the feature must be present, and CastAvailability must
        // confirm it for this context. When the feature is absent, castSupported is false without
        // asking CastAvailability.
        if (chromecastFeature.available) {
            new CastAvailability();
            castSupported = CastAvailability.isCastAvailable(context);
        } else {
            castSupported = false;
        }
        String deviceModel = Build.MODEL;
        // Cast is not set up on devices whose model name starts with "AFT"
        boolean isFireTv = deviceModel.startsWith("AFT");
        // Kept as a typed null so that the session manager chosen near the end of the method falls
        // back to it when castContext was never obtained.
        SessionManager noSessionManager = null;
        CastContext castContext;
        MediaRouter mediaRouter;
        // CastContext and MediaRouter are fetched from the application context, not from the
        // passed context, so they are not tied to one Activity. When either condition fails, both
        // stay null, and the later components that receive them must accept null.
        if (!isFireTv && castSupported) {
            castContext = CastContext.getSharedInstance(context.getApplicationContext());
            mediaRouter = MediaRouter.getInstance(context.getApplicationContext());
        } else {
            castContext = null;
            mediaRouter = null;
        }
        // Every event category gets a two-slot array. Slot 0 ends up in the primary
        // DispatcherBundle and slot 1 in the secondary one, so the index decides which group of
        // subscribers sees an event.
        AdvertisingEventDispatcher[] advertisingDispatchers = new AdvertisingEventDispatcher[2];
        // The no-argument Handler binds to the calling thread's Looper and throws if that thread
        // has none. Because the main-thread check further down throws otherwise, any call that
        // completes has this handler on the main looper. The same instance is shared by every
        // dispatcher and most controllers built here.
        Handler handler = new Handler();
        ArrayList<JWPlayer.PlayerInitializationListener> initializationListeners = new ArrayList<>();
        // Raw view of the same list; other initialization components are added through it
        ArrayList listeners = initializationListeners;
        // InternalEventDispatcher is handed to TrackController, the cast player controller, the
        // provider factory and UiManager, so it links those components outside the public primary
        // and secondary dispatchers.
        InternalEventDispatcher internalDispatcher = new InternalEventDispatcher(handler);
        Looper mainLooper = context.getMainLooper();
        Handler mainHandler = new Handler(mainLooper);
        // The tracking chain gets a Handler built explicitly on the main looper rather than the
        // shared handler. The chain runs from TrackingHandler through TrackingState to
        // PlaylistTracker. The same PlaylistTracker later listens to playlist and setup-error
        // events and is passed to the providers, the wrapper and PlayerImpl.
        TrackingHandler trackingHandler = new TrackingHandler(mainHandler);
        TrackingState trackingState = new TrackingState(trackingHandler);
        PlaylistTracker playlistTracker = new PlaylistTracker(trackingState);
        Context applicationContext = context.getApplicationContext();
        // This bridge wraps the WebView with the application context. Nearly every command object,
        // controller and web request helper below sends its calls through this one instance.
        WebViewBridge webViewBridge = new WebViewBridge(applicationContext, webView);
        TrackController trackController = new TrackController(webViewBridge, internalDispatcher);
        MediaSessionBridge mediaSessionBridge = new MediaSessionBridge(webViewBridge);
        ControlsCommands controlsCommands = new ControlsCommands(webViewBridge);
        PipCommands pipCommands = new PipCommands(webViewBridge);

        // Every JS event handler forwards its events to two dispatcher sets: index 0 and index 1
        AdvertisingEventDispatcher advertisingDispatcher = new AdvertisingEventDispatcher(handler);
        // The advertising pair is built before the others because the playback, metadata and seek
        // dispatchers need the slot-0 advertising dispatcher in their constructors.
        advertisingDispatchers[0] = advertisingDispatcher;
        AdvertisingEventDispatcher secondaryAdvertisingDispatcher = new AdvertisingEventDispatcher(handler);
        advertisingDispatchers[1] = secondaryAdvertisingDispatcher;
        AdvertisingEventParser advertisingParser = new AdvertisingEventParser();
        Object jsEventHandlerInstance = JsEventHandler.INSTANCE;
        // All arrays are declared up front and then filled category by category. A JsEventHandler
        // receives its array only after both slots are set, so it never sees an empty slot.
        CastEventDispatcher[] castDispatchers = new CastEventDispatcher[2];
        ResizeEventDispatcher[] resizeDispatchers = new ResizeEventDispatcher[2];
        GeneralEventDispatcher[] generalDispatchers = new GeneralEventDispatcher[2];
        VolumeEventDispatcher[] volumeDispatchers = new VolumeEventDispatcher[2];
        ViewabilityEventDispatcher[] viewabilityDispatchers = new ViewabilityEventDispatcher[2];
        SeekEventDispatcher[] seekDispatchers = new SeekEventDispatcher[2];
        PipEventDispatcher[] pipDispatchers = new PipEventDispatcher[2];
        RelatedEventDispatcher[] relatedDispatchers = new RelatedEventDispatcher[2];
        QualityEventDispatcher[] qualityDispatchers = new QualityEventDispatcher[2];
        MetadataEventDispatcher[] metadataDispatchers = new MetadataEventDispatcher[2];
        ControlsEventDispatcher[] controlsDispatchers = new ControlsEventDispatcher[2];
        CaptionsEventDispatcher[] captionsDispatchers = new CaptionsEventDispatcher[2];
        BufferEventDispatcher[] bufferDispatchers = new BufferEventDispatcher[2];
        AudioEventDispatcher[] audioDispatchers = new AudioEventDispatcher[2];
        PlaybackEventDispatcher[] playbackDispatchers = new PlaybackEventDispatcher[2];
        PlaylistEventDispatcher[] playlistDispatchers = new PlaylistEventDispatcher[2];
        // Each category gets its own fresh Handler as the first argument, next to the shared
        // handler. All such per-category Handlers are created on the calling thread's looper, like
        // the shared one.
        Handler advertisingHandler = new Handler();
        Class advertisingEventClass = AdvertisingEvent.class;
        // The generic handler takes the event class, a parser and the dispatcher pair. The name
        // strings passed to the handlers are all different from each other.
        JsEventHandler advertisingJsHandler = new JsEventHandler<>(advertisingHandler, handler, webView,
                "AdvertisingEventHandler", advertisingEventClass, advertisingParser, advertisingDispatchers);

        // The playlist pair must exist before the playback pair, because playback, metadata and
        // seek dispatchers take the slot-0 playlist dispatcher.
        PlaylistEventDispatcher playlistDispatcher = new PlaylistEventDispatcher(handler);
        playlistDispatchers[0] = playlistDispatcher;
        PlaylistEventDispatcher secondaryPlaylistDispatcher = new PlaylistEventDispatcher(handler);
        playlistDispatchers[1] = secondaryPlaylistDispatcher;
        PlaylistItemJsonHelper playlistItemJsonHelper = PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance();
        // The playlist parser needs a PlaylistItemJsonHelper. The same provider method is called
        // again for related items, for casting and for the item updater.
        PlaylistEventParser playlistParser = new PlaylistEventParser(playlistItemJsonHelper);
        Handler playlistHandler = new Handler();
        JsEventHandler playlistJsHandler = new JsEventHandler<>(playlistHandler, handler, webView,
                "PlaylistEventHandler", PlaylistEvent.class, playlistParser, playlistDispatchers);

        // Both the primary and the secondary playback dispatcher receive the slot-0 playlist and
        // advertising dispatchers, not their own slot's. The metadata and seek pairs further down
        // follow the same pattern.
        PlaybackEventDispatcher playbackDispatcher = new PlaybackEventDispatcher(handler, playlistDispatcher, advertisingDispatcher);
        playbackDispatchers[0] = playbackDispatcher;
        PlaybackEventDispatcher secondaryPlaybackDispatcher = new PlaybackEventDispatcher(handler, playlistDispatcher, advertisingDispatcher);
        playbackDispatchers[1] = secondaryPlaybackDispatcher;
        PlaybackStateParser playbackStateParser = new PlaybackStateParser();
        PlaybackEventParser playbackParser = new PlaybackEventParser();
        Handler playbackHandler = new Handler();
        // The playback handler is a dedicated subclass. It takes no event class but gets an extra
        // PlaybackStateParser alongside the event parser. This instance is later read back from
        // eventBus.jsHandlers.playbackHandler by the media session, the wrapper,
        // picture-in-picture and PlayerImpl.
        PlaybackJsEventHandler playbackJsHandler = new PlaybackJsEventHandler(playbackHandler, handler, webView,
                "PlaybackEventHandler", playbackParser, playbackDispatchers, playbackStateParser);

        AudioEventDispatcher audioDispatcher = new AudioEventDispatcher(handler);
        audioDispatchers[0] = audioDispatcher;
        AudioEventDispatcher secondaryAudioDispatcher = new AudioEventDispatcher(handler);
        audioDispatchers[1] = secondaryAudioDispatcher;
        AudioEventParser audioParser = new AudioEventParser();
        Handler audioHandler = new Handler();
        JsEventHandler audioJsHandler = new JsEventHandler<>(audioHandler, handler, webView,
                "AudioEventHandler", AudioEvent.class, audioParser, audioDispatchers);

        BufferEventDispatcher bufferDispatcher = new BufferEventDispatcher(handler);
        bufferDispatchers[0] = bufferDispatcher;
        BufferEventDispatcher secondaryBufferDispatcher = new BufferEventDispatcher(handler);
        bufferDispatchers[1] = secondaryBufferDispatcher;
        BufferEventParser bufferParser = new BufferEventParser();
        Handler bufferHandler = new Handler();
        JsEventHandler bufferJsHandler = new JsEventHandler<>(bufferHandler, handler, webView,
                "BufferEventHandler", BufferEvent.class, bufferParser, bufferDispatchers);

        CaptionsEventDispatcher captionsDispatcher = new CaptionsEventDispatcher(handler);
        captionsDispatchers[0] = captionsDispatcher;
        CaptionsEventDispatcher secondaryCaptionsDispatcher = new CaptionsEventDispatcher(handler);
        captionsDispatchers[1] = secondaryCaptionsDispatcher;
        CaptionsEventParser captionsParser = new CaptionsEventParser();
        Handler captionsHandler = new Handler();
        JsEventHandler captionsJsHandler = new JsEventHandler<>(captionsHandler, handler, webView,
                "CaptionsEventHandler", CaptionsEvent.class, captionsParser, captionsDispatchers);

        ControlsEventDispatcher controlsDispatcher = new ControlsEventDispatcher(handler);
        controlsDispatchers[0] = controlsDispatcher;
        ControlsEventDispatcher secondaryControlsDispatcher = new ControlsEventDispatcher(handler);
        controlsDispatchers[1] = secondaryControlsDispatcher;
        ControlsEventParser controlsParser = new ControlsEventParser();
        Handler controlsHandler = new Handler();
        JsEventHandler controlsJsHandler = new JsEventHandler<>(controlsHandler, handler, webView,
                "ControlsEventHandler", ControlsEvent.class, controlsParser, controlsDispatchers);

        MetadataEventDispatcher metadataDispatcher = new MetadataEventDispatcher(handler, playlistDispatcher, advertisingDispatcher);
        metadataDispatchers[0] = metadataDispatcher;
        MetadataEventDispatcher secondaryMetadataDispatcher = new MetadataEventDispatcher(handler, playlistDispatcher, advertisingDispatcher);
        metadataDispatchers[1] = secondaryMetadataDispatcher;
        MetadataEventParser metadataParser = new MetadataEventParser();
        Handler metadataHandler = new Handler();
        // Metadata and quality use dedicated handler classes without an event-class argument,
        // unlike the generic JsEventHandler categories.
        MetadataJsEventHandler metadataJsHandler = new MetadataJsEventHandler(metadataHandler, handler, webView,
                "MetadataEventHandler", metadataParser, metadataDispatchers);

        QualityEventDispatcher qualityDispatcher = new QualityEventDispatcher(handler);
        qualityDispatchers[0] = qualityDispatcher;
        QualityEventDispatcher secondaryQualityDispatcher = new QualityEventDispatcher(handler);
        qualityDispatchers[1] = secondaryQualityDispatcher;
        QualityEventParser qualityParser = new QualityEventParser();
        Handler qualityHandler = new Handler();
        QualityJsEventHandler qualityJsHandler = new QualityJsEventHandler(qualityHandler, handler, webView,
                "QualityEventHandler", qualityParser, qualityDispatchers);

        RelatedEventDispatcher relatedDispatcher = new RelatedEventDispatcher(handler);
        relatedDispatchers[0] = relatedDispatcher;
        RelatedEventDispatcher secondaryRelatedDispatcher = new RelatedEventDispatcher(handler);
        relatedDispatchers[1] = secondaryRelatedDispatcher;
        // Related events get their own PlaylistItemJsonHelper, fetched from the same provider as
        // the playlist parser's.
        PlaylistItemJsonHelper relatedItemJsonHelper = PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance();
        RelatedEventParser relatedParser = new RelatedEventParser(relatedItemJsonHelper);
        Handler relatedHandler = new Handler();
        // The related handler takes one more trailing string argument than the generic handlers,
        // along with the RelatedEvent class.
        RelatedJsEventHandler relatedJsHandler = new RelatedJsEventHandler<>(relatedHandler, handler, webView,
                "RelatedEventHandler", RelatedEvent.class, relatedParser, relatedDispatchers, "related");

        PipEventDispatcher pipDispatcher = new PipEventDispatcher(handler);
        pipDispatchers[0] = pipDispatcher;
        PipEventDispatcher secondaryPipDispatcher = new PipEventDispatcher(handler);
        pipDispatchers[1] = secondaryPipDispatcher;
        PipEventParser pipParser = new PipEventParser();
        Handler pipHandler = new Handler();
        JsEventHandler pipJsHandler = new JsEventHandler<>(pipHandler, handler, webView,
                "PipEventHandler", PipEvent.class, pipParser, pipDispatchers);

        SeekEventDispatcher seekDispatcher = new SeekEventDispatcher(handler, playlistDispatcher, advertisingDispatcher);
        seekDispatchers[0] = seekDispatcher;
        SeekEventDispatcher secondarySeekDispatcher = new SeekEventDispatcher(handler, playlistDispatcher, advertisingDispatcher);
        seekDispatchers[1] = secondarySeekDispatcher;
        SeekEventParser seekParser = new SeekEventParser();
        Handler seekHandler = new Handler();
        JsEventHandler seekJsHandler = new JsEventHandler<>(seekHandler, handler, webView,
                "SeekEventHandler", SeekEvent.class, seekParser, seekDispatchers);

        ViewabilityEventDispatcher viewabilityDispatcher = new ViewabilityEventDispatcher(handler);
        viewabilityDispatchers[0] = viewabilityDispatcher;
        ViewabilityEventDispatcher secondaryViewabilityDispatcher = new ViewabilityEventDispatcher(handler);
        viewabilityDispatchers[1] = secondaryViewabilityDispatcher;
        ViewabilityEventParser viewabilityParser = new ViewabilityEventParser();
        Handler viewabilityHandler = new Handler();
        JsEventHandler viewabilityJsHandler = new JsEventHandler<>(viewabilityHandler, handler, webView,
                "ViewabilityEventHandler", ViewabilityEvent.class, viewabilityParser, viewabilityDispatchers);

        VolumeEventDispatcher volumeDispatcher = new VolumeEventDispatcher(handler);
        volumeDispatchers[0] = volumeDispatcher;
        VolumeEventDispatcher secondaryVolumeDispatcher = new VolumeEventDispatcher(handler);
        volumeDispatchers[1] = secondaryVolumeDispatcher;
        VolumeEventParser volumeParser = new VolumeEventParser();
        Handler volumeHandler = new Handler();
        JsEventHandler volumeJsHandler = new JsEventHandler<>(volumeHandler, handler, webView,
                "VolumeEventHandler", VolumeEvent.class, volumeParser, volumeDispatchers);

        GeneralEventDispatcher generalDispatcher = new GeneralEventDispatcher(handler);
        generalDispatchers[0] = generalDispatcher;
        GeneralEventDispatcher secondaryGeneralDispatcher = new GeneralEventDispatcher(handler);
        generalDispatchers[1] = secondaryGeneralDispatcher;
        GeneralEventParser generalParser = new GeneralEventParser();
        Handler generalHandler = new Handler();
        JsEventHandler generalJsHandler = new JsEventHandler<>(generalHandler, handler, webView,
                "GeneralEventHandler", GeneralEvent.class, generalParser, generalDispatchers);

        ResizeEventDispatcher resizeDispatcher = new ResizeEventDispatcher(handler);
        resizeDispatchers[0] = resizeDispatcher;
        ResizeEventDispatcher secondaryResizeDispatcher = new ResizeEventDispatcher(handler);
        resizeDispatchers[1] = secondaryResizeDispatcher;
        ResizeEventParser resizeParser = new ResizeEventParser();
        Handler resizeHandler = new Handler();
        JsEventHandler resizeJsHandler = new JsEventHandler<>(resizeHandler, handler, webView,
                "ResizeEventHandler", ResizeEvent.class, resizeParser, resizeDispatchers);

        CastEventDispatcher castDispatcher = new CastEventDispatcher(handler);
        castDispatchers[0] = castDispatcher;
        CastEventDispatcher secondaryCastDispatcher = new CastEventDispatcher(handler);
        castDispatchers[1] = secondaryCastDispatcher;
        CastEventParser castParser = new CastEventParser();
        Handler castHandler = new Handler();
        JsEventHandler castJsHandler = new JsEventHandler<>(castHandler, handler, webView,
                "CastEventHandler", CastEvent.class, castParser, castDispatchers);

        // The bundle holds all seventeen JS handlers and the live initialization listener list. It
        // receives the list before any listener has been added, so it sees later additions only
        // because it shares the same ArrayList.
        JsHandlerBundle jsHandlerBundle = new JsHandlerBundle(advertisingJsHandler, playlistJsHandler,
                playbackJsHandler, audioJsHandler, bufferJsHandler, captionsJsHandler, controlsJsHandler,
                metadataJsHandler, qualityJsHandler, relatedJsHandler, pipJsHandler, seekJsHandler,
                viewabilityJsHandler, volumeJsHandler, generalJsHandler, resizeJsHandler, castJsHandler,
                initializationListeners);
        // Collects every slot-0 dispatcher. The argument order must match the DispatcherBundle
        // constructor, because every field is a different dispatcher type passed by position.
        DispatcherBundle primaryBundle = new DispatcherBundle(advertisingDispatcher, playlistDispatcher,
                playbackDispatcher, audioDispatcher, bufferDispatcher, captionsDispatcher, controlsDispatcher,
                metadataDispatcher, qualityDispatcher, relatedDispatcher, pipDispatcher, seekDispatcher,
                viewabilityDispatcher, volumeDispatcher, generalDispatcher, resizeDispatcher, castDispatcher);
        // Collects every slot-1 dispatcher in the same positional order as the primary bundle.
        DispatcherBundle secondaryBundle = new DispatcherBundle(secondaryAdvertisingDispatcher,
                secondaryPlaylistDispatcher, secondaryPlaybackDispatcher, secondaryAudioDispatcher,
                secondaryBufferDispatcher, secondaryCaptionsDispatcher, secondaryControlsDispatcher,
                secondaryMetadataDispatcher, secondaryQualityDispatcher, secondaryRelatedDispatcher,
                secondaryPipDispatcher, secondarySeekDispatcher, secondaryViewabilityDispatcher,
                secondaryVolumeDispatcher, secondaryGeneralDispatcher, secondaryResizeDispatcher,
                secondaryCastDispatcher);
        // From here on, dispatchers are read back from eventBus.primary or eventBus.secondary
        // rather than from the locals, so a component's choice of bundle decides whether it sees
        // the primary or the secondary copy of each event.
        EventBus eventBus = new EventBus(jsHandlerBundle, primaryBundle, secondaryBundle);

        StateHolder stateHolder = new StateHolder();
        InitStateListener initStateListener = new InitStateListener();
        // Added first, so InitStateListener is notified before the cast controller, the load
        // listener and the caller's listener, in insertion order.
        listeners.add(initStateListener);
        ExoPlayerSettingImpl exoPlayerSettings = new ExoPlayerSettingImpl();
        // A single SharedPlayerState is handed to the VAST controller, the web wrapper, the DAI
        // controller and PlayerImpl, so all four see the same object.
        SharedPlayerState sharedPlayerState = new SharedPlayerState();
        ControlsContainerView controlsContainer = jwPlayerView.getControlsContainer();
        new MediaProviderFactory();
        new CoreComponentsFactory();
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        // One LifecycleEventDispatcher wraps the owner's Lifecycle and is passed as dispatcher to
        // most controllers below, so they all follow the same lifecycle.
        LifecycleEventDispatcher dispatcher = new LifecycleEventDispatcher(lifecycle);
        AppLifecycleObserver lifecycleObserver = new AppLifecycleObserver();
        // The shared observer is registered for create, destroy, start and resume only, four
        // events in all. It is also passed to the media session controller and the thumbnail
        // manager.
        dispatcher.addObserver(LifecycleEvent.ON_CREATE, lifecycleObserver);
        dispatcher.addObserver(LifecycleEvent.ON_DESTROY, lifecycleObserver);
        dispatcher.addObserver(LifecycleEvent.ON_START, lifecycleObserver);
        dispatcher.addObserver(LifecycleEvent.ON_RESUME, lifecycleObserver);
        PlaybackEventDispatcher sessionPlaybackDispatcher = eventBus.primary.playback;
        PlaylistEventDispatcher sessionPlaylistDispatcher = eventBus.primary.playlist;
        PlaybackJsEventHandler sessionPlaybackJsHandler = eventBus.jsHandlers.playbackHandler;
        MediaSessionState mediaSessionState = new MediaSessionState(mediaSessionBridge);
        // The media session controller subscribes through the primary playback and playlist
        // dispatchers and the playback JS handler. Its MediaSessionState writes through a
        // MediaSessionBridge on the shared WebViewBridge.
        MediaSessionController mediaSessionController = new MediaSessionController(context, sessionPlaybackDispatcher,
                sessionPlaylistDispatcher, sessionPlaybackJsHandler, mediaSessionState, lifecycleObserver);
        PlayerStateCache playerStateCache = new PlayerStateCache();
        // Precondition for the rest of the method. Everything constructed from here on, including
        // the final notification, assumes the main thread, and a call from any other thread ends
        // with IllegalStateException.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called from the main thread!");
        }
        EventDispatcher playlistEvents = eventBus.primary.playlist;
        EventDispatcher generalEvents = eventBus.primary.general;
        // PlaylistTracker is registered for PLAYLIST_ITEM on the primary playlist dispatcher and
        // for SETUP_ERROR on the primary general dispatcher. It therefore reacts both to a new
        // item and to a failed setup.
        playlistEvents.addListener(PlaylistEvent.PLAYLIST_ITEM, playlistTracker);
        generalEvents.addListener(GeneralEvent.SETUP_ERROR, playlistTracker);
        DispatcherBundle modelBundle = eventBus.primary;
        // The model subscribes to thirteen of the seventeen primary dispatchers. Metadata,
        // related, picture-in-picture and viewability are not passed to it. The model also keeps
        // the PlayerConfig.
        PlayerModel playerModel = new PlayerModel(modelBundle.playback, modelBundle.advertising, modelBundle.audio,
                modelBundle.buffer, modelBundle.captions, modelBundle.playlist, modelBundle.quality, modelBundle.seek,
                modelBundle.volume, modelBundle.controls, modelBundle.resize, modelBundle.general, modelBundle.cast,
                playerConfig);
        FullscreenManager fullscreenManager = new FullscreenManager(handler);
        DeviceInfoProvider deviceInfoProvider = new DeviceInfoProvider(context);
        DisplayHelper displayHelper = new DisplayHelper(context);
        Object requestExecutorInstance = WebRequestExecutor.INSTANCE;
        WebRequestHelper webRequestHelper = new WebRequestHelper(webViewBridge);
        // WebRequestExecutor is built on the bridge plus a WebRequestHelper. WebRequestQueue then
        // wraps this executor, and both are passed on to the providers and the web wrapper.
        WebRequestExecutor webRequestExecutor = new WebRequestExecutor(webViewBridge, webRequestHelper);
        MediaJsonHelper mediaJsonHelper = new MediaJsonHelper();
        PlaylistCommands playlistCommands = new PlaylistCommands(webViewBridge, mediaJsonHelper);
        CastCommands castCommands = new CastCommands(webViewBridge);
        new MediaSessionBridge(webViewBridge);
        WebRequestQueue webRequestQueue = new WebRequestQueue(webRequestExecutor);
        DispatcherBundle contextBundle = eventBus.primary;
        // The helper is built from the context plus the primary playback and advertising
        // dispatchers.
        new PlaybackContextHelper(context, contextBundle.playback, contextBundle.advertising);
        AdsWebBridge adsWebBridge = new AdsWebBridge(webViewBridge);
        TrackingBridge trackingBridge = new TrackingBridge(webViewBridge);
        new PlatformHelper();
        // Repeats the model prefix test and the cached CHROMECAST check. castManager is built only
        // when both pass at this point. The CastDeviceController and CastPlayerController use the
        // castContext and mediaRouter obtained at the top of the method.
        boolean isFireTvDevice = deviceModel.startsWith("AFT");
        if (!chromecastFeature.available) {
            chromecastFeature.available = FeatureChecker.isAvailable(chromecastFeature.requirement);
        }
        boolean castAvailable;
        if (chromecastFeature.available) {
            new CastAvailability();
            castAvailable = CastAvailability.isCastAvailable(context);
        } else {
            castAvailable = false;
        }
        CastManager castManager;
        if (!isFireTvDevice && castAvailable) {
            CastBridge castBridge = new CastBridge(webViewBridge);
            GeneralEventDispatcher castGeneralDispatcher = eventBus.primary.general;
            // The device controller combines the Cast framework objects with the cast command
            // bridge, the lifecycle dispatcher and the primary general dispatcher.
            CastDeviceController castDeviceController = new CastDeviceController(castContext, mediaRouter, castBridge,
                    handler, dispatcher, castGeneralDispatcher, castCommands, webView);
            PlaylistItemJsonHelper castItemJsonHelper = PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance();
            MediaJsonHelper castMediaJsonHelper = new MediaJsonHelper();
            CastMediaInfoFactory castMediaInfoFactory = new CastMediaInfoFactory(castMediaJsonHelper);
            DispatcherBundle castBundle = eventBus.primary;
            SeekEventDispatcher castSeekDispatcher = castBundle.seek;
            SeekEventDispatcher castSecondarySeekDispatcher = eventBus.secondary.seek;
            AdvertisingEventDispatcher castAdvertisingDispatcher = castBundle.advertising;
            PlaybackEventDispatcher castPlaybackDispatcher = castBundle.playback;
            // The player controller listens on both the primary and secondary seek dispatchers but
            // on the primary advertising and playback ones. It shares PlayerStateCache with
            // UiManager.
            CastPlayerController castPlayerController = new CastPlayerController(castContext, castBridge, handler,
                    castItemJsonHelper, castMediaInfoFactory, castSeekDispatcher, castSecondarySeekDispatcher,
                    castAdvertisingDispatcher, internalDispatcher, castPlaybackDispatcher, playlistCommands, webView,
                    playerStateCache);
            // Adding the controller to the listener list means it receives onPlayerInitialized
            // with the finished player, after InitStateListener.
            listeners.add(castPlayerController);
            castManager = new CastManager(castPlayerController, castDeviceController);
        } else {
            // With no cast manager, PlaybackCommandRouter, WebPlayerWrapper and, through the
            // player, CastAwarePlaybackController all receive null and must work without casting.
            castManager = null;
        }
        PlayerConfigJsonHelper playerConfigJsonHelper = PlayerConfigJsonHelperProvider.providePlayerConfigJsonHelperInstance();
        // CoreComponentsFactory supplies the PlayerStateBridge, PlayerEventRelay and
        // EventHandlerRegistry. These are read back later for the web wrapper and the
        // SetupController, so both share the same three instances.
        CoreComponentsFactory.Components coreComponents = CoreComponentsFactory.create(webView, context, handler,
                eventBus, playlistTracker, eventBus.jsHandlers.playbackHandler, webViewBridge);
        GeneralEventDispatcher reporterGeneralDispatcher = eventBus.primary.general;
        // Provider errors are reported through the primary general dispatcher. The same reporter
        // goes to both provider factory calls and to the IMA controller.
        ProviderEventReporter providerEventReporter = new ProviderEventReporter(reporterGeneralDispatcher);
        // The provider list and the registry are built from nearly the same arguments, including
        // the shared listener list, through which providers may add initialization listeners.
        // ActiveProviderTracker wraps this list together with the shared handler and the WebView.
        List<PlaybackProvider> providers = MediaProviderFactory.createProviders(dispatcher, webView, handler, context,
                jwPlayerView, exoPlayerSettings, eventBus, playerModel, initStateListener, playlistTracker, stateHolder,
                isFireTvDevice, listeners, webRequestQueue, providerEventReporter, internalDispatcher, playlistCommands,
                offlineDelegate);
        // The VAST helper gets its own AppLifecycleObserver, separate from the one registered on
        // the lifecycle dispatcher above, along with that dispatcher.
        AppLifecycleObserver vastLifecycleObserver = new AppLifecycleObserver();
        ActiveProviderTracker activeProviderTracker = new ActiveProviderTracker(providers, handler, webView);
        PlaybackProviderRegistry providerRegistry = MediaProviderFactory.createProviderRegistry(dispatcher, handler,
                context, jwPlayerView, exoPlayerSettings, eventBus, playerModel, initStateListener, playlistTracker,
                stateHolder, isFireTvDevice, listeners, webRequestQueue, providerEventReporter, internalDispatcher,
                playlistCommands, offlineDelegate);
        // Version text handed to the VAST controller. It joins a fixed prefix with the build
        // identifier from BuildVersion.
        String playerVersion = "4.20.0+" + BuildVersion.BUILD_ID;
        Context vastApplicationContext = context.getApplicationContext();
        DispatcherBundle vastBundle = eventBus.primary;
        AdvertisingEventDispatcher vastAdvertisingDispatcher = vastBundle.advertising;
        VolumeEventDispatcher vastVolumeDispatcher = vastBundle.volume;
        ResizeEventDispatcher vastResizeDispatcher = vastBundle.resize;
        GeneralEventDispatcher vastGeneralDispatcher = vastBundle.general;
        VastLifecycleHelper vastLifecycleHelper = new VastLifecycleHelper(context, vastLifecycleObserver, dispatcher);
        VastRequestFactory vastRequestFactory = new VastRequestFactory();
        VastTrackerFactory vastTrackerFactory = new VastTrackerFactory();
        AdTimer adTimer = new AdTimer();
        VastResponseParser vastResponseParser = new VastResponseParser();
        VastTimerFactory vastTimerFactory = new VastTimerFactory();
        // The VAST controller subscribes to the primary advertising, volume, resize and general
        // dispatchers. All of its factories, timers and parser are fresh instances made just
        // above.
        new VastAdsController(jwPlayerView, playerVersion, vastApplicationContext, vastAdvertisingDispatcher,
                vastVolumeDispatcher, vastResizeDispatcher, vastGeneralDispatcher, vastLifecycleHelper, dispatcher,
                vastRequestFactory, vastTrackerFactory, adTimer, vastResponseParser, sharedPlayerState,
                vastTimerFactory);
        TrackerStore trackerStore = TrackerStoreFactory.create(context);
        // The router combines the web bridge, the model, the optional cast manager and the media
        // session controller. It is later shared by the DAI controller, the message handler and
        // PlayerComponents.
        PlaybackCommandRouter playbackCommandRouter = new PlaybackCommandRouter(webViewBridge, playerModel, castManager,
                mediaSessionController);
        ProgressTimer progressTimer = new ProgressTimer();
        PlaybackJsEventHandler wrapperPlaybackJsHandler = eventBus.jsHandlers.playbackHandler;
        DispatcherBundle wrapperBundle = eventBus.primary;
        PlaybackEventDispatcher wrapperPlaybackDispatcher = wrapperBundle.playback;
        PlaylistEventDispatcher wrapperPlaylistDispatcher = wrapperBundle.playlist;
        SeekEventDispatcher wrapperSeekDispatcher = wrapperBundle.seek;
        ViewabilityEventDispatcher wrapperViewabilityDispatcher = wrapperBundle.viewability;
        GeneralEventDispatcher wrapperGeneralDispatcher = wrapperBundle.general;
        CastEventDispatcher wrapperCastDispatcher = wrapperBundle.cast;
        ResizeEventDispatcher wrapperResizeDispatcher = wrapperBundle.resize;
        // The wrapper is the one consumer here that takes both the primary and the secondary
        // resize dispatcher. The rest of its dispatchers are primary.
        ResizeEventDispatcher wrapperSecondaryResizeDispatcher = eventBus.secondary.resize;
        PlayerStateBridge playerStateBridge = coreComponents.playerStateBridge;
        PlayerEventRelay playerEventRelay = coreComponents.eventRelay;
        EventHandlerRegistry handlerRegistry = coreComponents.handlerRegistry;
        // WebPlayerWrapper is the hub of the graph. It receives the model, fullscreen manager,
        // tracking, web request plumbing, core components, providers, router and cast manager.
        // Later steps read providerController, castManager, fullscreenManager, stateProvider and
        // playerModel back from it.
        WebPlayerWrapper playerWrapper = new WebPlayerWrapper(context, dispatcher, handler, webView, jwPlayerView,
                playerConfig, wrapperPlaybackJsHandler, wrapperPlaybackDispatcher, wrapperPlaylistDispatcher,
                wrapperSeekDispatcher, wrapperViewabilityDispatcher, wrapperGeneralDispatcher, wrapperCastDispatcher,
                wrapperResizeDispatcher, wrapperSecondaryResizeDispatcher, playerModel, fullscreenManager,
                sharedPlayerState, trackerStore, playerStateBridge, trackingBridge, playlistTracker,
                deviceInfoProvider, displayHelper, webViewBridge, webRequestExecutor, webRequestQueue,
                playerEventRelay, playerConfigJsonHelper, handlerRegistry, controlsContainer, mediaSessionController,
                castManager, activeProviderTracker, providerRegistry, playbackCommandRouter, progressTimer);
        // Surfaces are tied to the player view, the shared handler and the model. The native
        // provider below uses this SurfaceProvider.
        SurfaceProvider surfaceProvider = new SurfaceProvider(context, jwPlayerView, handler, playerModel);
        Object nativePlayerInstance = NativePlayerProvider.INSTANCE;
        DispatcherBundle nativeBundle = eventBus.primary;
        AdvertisingEventDispatcher nativeAdvertisingDispatcher = nativeBundle.advertising;
        ControlsEventDispatcher nativeControlsDispatcher = nativeBundle.controls;
        ResizeEventDispatcher nativeResizeDispatcher = nativeBundle.resize;
        TrackingState playlistTrackingState = playlistTracker.trackingState;
        // The native provider subscribes to the primary advertising, controls and resize
        // dispatchers. It reuses the TrackingState held by the playlist tracker rather than making
        // a new one.
        NativePlayerProvider nativePlayerProvider = new NativePlayerProvider(context, dispatcher, jwPlayerView, handler,
                playerModel, exoPlayerSettings, nativeAdvertisingDispatcher, nativeControlsDispatcher,
                nativeResizeDispatcher, surfaceProvider, playlistTrackingState, offlineDelegate);
        PlayerFeature imaFeature = PlayerFeature.IMA;
        // Same lazy, cached feature check as for CHROMECAST. The IMA and DAI controllers and their
        // helpers are built only when it passes, so without IMA adsUiContainer is never used.
        if (!imaFeature.available) {
            imaFeature.available = FeatureChecker.isAvailable(imaFeature.requirement);
        }
        if (imaFeature.available) {
            ImaProviderListener imaProviderListener = new ImaProviderListener(activeProviderTracker);
            AdBreakJsonHelper adBreakJsonHelper = new AdBreakJsonHelper();
            AdvertisingConfigJsonHelper advertisingConfigJsonHelper = new AdvertisingConfigJsonHelper();
            int sdkVersion = Build.VERSION.SDK_INT;
            // The ads container helper gets the ads UI container and the running API level from
            // Build.VERSION.SDK_INT.
            AdsContainerHelper adsContainerHelper = new AdsContainerHelper(adsUiContainer, sdkVersion);
            DispatcherBundle imaBundle = eventBus.primary;
            ViewabilityEventDispatcher imaViewabilityDispatcher = imaBundle.viewability;
            AdvertisingEventDispatcher imaAdvertisingDispatcher = imaBundle.advertising;
            ImaSettingsFactory imaSettingsFactory = new ImaSettingsFactory();
            ImaRenderingSettingsFactory imaRenderingSettingsFactory = new ImaRenderingSettingsFactory();
            ImaSdkFactory imaSdkFactory = ImaSdkFactory.getInstance();
            // The IMA controller ties the native provider and the web wrapper to the ads
            // container. It listens to the primary viewability and advertising dispatchers and
            // shares adsWebBridge with the DAI controller.
            new ImaController(context, dispatcher, webView, handler, webViewBridge, adsUiContainer,
                    imaProviderListener, adsContainerHelper, nativePlayerProvider, playerWrapper, playerModel,
                    imaViewabilityDispatcher, imaAdvertisingDispatcher, adBreakJsonHelper, advertisingConfigJsonHelper,
                    imaSettingsFactory, imaRenderingSettingsFactory, imaSdkFactory, providerEventReporter,
                    adsWebBridge);
            AdScheduleJsonHelper adScheduleJsonHelper = new AdScheduleJsonHelper();
            DaiStreamHelper daiStreamHelper = new DaiStreamHelper();
            DispatcherBundle daiBundle = eventBus.primary;
            PlaybackEventDispatcher daiPlaybackDispatcher = daiBundle.playback;
            PlaylistEventDispatcher daiPlaylistDispatcher = daiBundle.playlist;
            SeekEventDispatcher daiSeekDispatcher = daiBundle.seek;
            GeneralEventDispatcher daiGeneralDispatcher = daiBundle.general;
            // The DAI controller also takes the lifecycle owner itself, not just the lifecycle
            // dispatcher. It listens to the primary playback, playlist, seek and general
            // dispatchers.
            new DaiController(adsUiContainer, webView, handler, context, dispatcher, playerWrapper,
                    playbackCommandRouter, webViewBridge, daiStreamHelper, daiPlaybackDispatcher,
                    daiPlaylistDispatcher, daiSeekDispatcher, sharedPlayerState, activeProviderTracker,
                    adScheduleJsonHelper, daiGeneralDispatcher, adsWebBridge, lifecycleOwner);
        }
        DispatcherBundle messageBundle = eventBus.primary;
        AdvertisingEventDispatcher messageAdvertisingDispatcher = messageBundle.advertising;
        GeneralEventDispatcher messageGeneralDispatcher = messageBundle.general;
        // The message handler connects the WebView to the wrapper and the router, with the primary
        // advertising and general dispatchers.
        new WebMessageHandler(webView, playerWrapper, playbackCommandRouter, messageAdvertisingDispatcher,
                messageGeneralDispatcher);
        LicenseUtil licenseUtil = new LicenseUtil();
        LicenseChecker licenseChecker = new LicenseChecker();
        ConfigValidator configValidator = new ConfigValidator();
        SetupJsonHelper setupJsonHelper = new SetupJsonHelper();
        PlayerStateBridge setupStateBridge = coreComponents.playerStateBridge;
        PlayerEventRelay setupEventRelay = coreComponents.eventRelay;
        // Setup shares the core PlayerStateBridge and PlayerEventRelay with the wrapper, and the
        // same TrackerStore, so setup results reach the same state objects.
        SetupController setupController = new SetupController(context, webView, setupStateBridge, setupEventRelay,
                trackerStore, licenseUtil, licenseChecker, configValidator, setupJsonHelper);
        // PlayerComponents exposes the controller, provider controller, playback commands and
        // setup controller that the UI, picture-in-picture, state and PlayerImpl steps read below.
        PlayerComponents playerComponents = new PlayerComponents(playerWrapper, setupController, activeProviderTracker,
                playbackCommandRouter);
        // The wrapper is read back through PlayerComponents. Later lines take the model, provider
        // controller, cast manager and fullscreen manager from this object rather than from the
        // earlier locals.
        WebPlayerWrapper player = playerComponents.playerController;
        DisplayHelper uiDisplayHelper = new DisplayHelper(context);
        PlayerModel componentsPlayerModel = player.playerModel;
        QualityController qualityController = new QualityController(webViewBridge);
        AudioTrackController audioTrackController = new AudioTrackController(webViewBridge, componentsPlayerModel);
        ProviderController playerProviderController = player.providerController;
        CastManager playerCastManager = player.castManager;
        // Combines the wrapper's provider controller with its cast manager. That cast manager is
        // null when casting was not set up.
        CastAwarePlaybackController castAwarePlaybackController = new CastAwarePlaybackController(
                playerProviderController, playerCastManager);
        FullscreenManager playerFullscreenManager = player.fullscreenManager;
        PlaylistItemJsonHelper updaterItemJsonHelper = PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance();
        // The playback state is read from the wrapper's provider once, at this point, and the same
        // object is handed to the item updater.
        PlaybackState playbackState = player.stateProvider.get();
        PlaylistItemUpdater playlistItemUpdater = new PlaylistItemUpdater(handler, webView, playbackState,
                updaterItemJsonHelper);
        ViewabilityBridge viewabilityBridge = new ViewabilityBridge(webViewBridge);
        DispatcherBundle viewabilityBundle = eventBus.primary;
        GeneralEventDispatcher viewabilityGeneralDispatcher = viewabilityBundle.general;
        AdvertisingEventDispatcher viewabilityAdvertisingDispatcher = viewabilityBundle.advertising;
        // The controller's dispatchers list is filled after construction, with the primary and
        // then the secondary viewability dispatcher, further down.
        ViewabilityController viewabilityController = new ViewabilityController(dispatcher, jwPlayerView,
                viewabilityBridge, viewabilityGeneralDispatcher, viewabilityAdvertisingDispatcher);
        DispatcherBundle loadBundle = eventBus.primary;
        SeekEventDispatcher loadSeekDispatcher = loadBundle.seek;
        PlaybackEventDispatcher loadPlaybackDispatcher = loadBundle.playback;
        PlaylistEventDispatcher loadPlaylistDispatcher = loadBundle.playlist;
        ProviderController loadProviderController = playerComponents.providerController;
        // The load listener is built on the primary seek, playback and playlist dispatchers plus
        // the provider controller. Adding it to the list makes it run before the caller's
        // listener.
        PlayerLoadListener playerLoadListener = new PlayerLoadListener(loadSeekDispatcher, loadPlaybackDispatcher,
                loadPlaylistDispatcher, loadProviderController);
        listeners.add(playerLoadListener);
        // The accessibility service is looked up by its string name and handed to the controls
        // hiding handler.
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
        DispatcherBundle hidingBundle = eventBus.primary;
        PlaybackEventDispatcher hidingPlaybackDispatcher = hidingBundle.playback;
        PlaylistEventDispatcher hidingPlaylistDispatcher = hidingBundle.playlist;
        AdvertisingEventDispatcher hidingAdvertisingDispatcher = hidingBundle.advertising;
        CastEventDispatcher hidingCastDispatcher = hidingBundle.cast;
        // Controls hiding reacts to the primary playback, playlist, advertising and cast
        // dispatchers, uses the shared handler for its timing, and takes the accessibility
        // manager.
        ControlsHidingHandler controlsHidingHandler = new ControlsHidingHandler(dispatcher, handler,
                hidingPlaybackDispatcher, hidingPlaylistDispatcher, hidingAdvertisingDispatcher, hidingCastDispatcher,
                accessibilityManager);
        ViewabilityEventDispatcher primaryViewabilityDispatcher = eventBus.primary.viewability;
        // Order matters here: the primary viewability dispatcher is added before the secondary
        // one, so a controller that walks this list in order reaches the primary one first.
        viewabilityController.dispatchers.add(primaryViewabilityDispatcher);
        ViewabilityEventDispatcher secondaryBundleViewabilityDispatcher = eventBus.secondary.viewability;
        viewabilityController.dispatchers.add(secondaryBundleViewabilityDispatcher);
        DispatcherBundle uiStateBundle = eventBus.primary;
        GeneralEventDispatcher uiStateGeneralDispatcher = uiStateBundle.general;
        PlaybackEventDispatcher uiStatePlaybackDispatcher = uiStateBundle.playback;
        PlaylistEventDispatcher uiStatePlaylistDispatcher = uiStateBundle.playlist;
        AdvertisingEventDispatcher uiStateAdvertisingDispatcher = uiStateBundle.advertising;
        // The UI state tracker follows the primary general, playback, playlist and advertising
        // dispatchers and is passed to UiManager.
        UiStateTracker uiStateTracker = new UiStateTracker(uiStateGeneralDispatcher, uiStatePlaybackDispatcher,
                uiStatePlaylistDispatcher, uiStateAdvertisingDispatcher);
        PlaylistEventDispatcher thumbnailPlaylistDispatcher = eventBus.primary.playlist;
        ThumbnailDecoder thumbnailDecoder = new ThumbnailDecoder();
        // The thumbnail manager follows the primary playlist dispatcher and the shared lifecycle
        // observer, and decodes through a fresh ThumbnailDecoder.
        ThumbnailImageManager thumbnailImageManager = new ThumbnailImageManager(context, thumbnailPlaylistDispatcher,
                lifecycleObserver, thumbnailDecoder);
        // A Volley RequestQueue comes from a static accessor on AppLifecycleObserver, and the
        // chapter tracker loads through it.
        RequestQueue requestQueue = AppLifecycleObserver.getRequestQueue(context);
        DispatcherBundle chapterBundle = eventBus.primary;
        PlaylistEventDispatcher chapterPlaylistDispatcher = chapterBundle.playlist;
        SeekEventDispatcher chapterSeekDispatcher = chapterBundle.seek;
        GeneralEventDispatcher chapterGeneralDispatcher = chapterBundle.general;
        VttParser vttParser = new VttParser();
        UrlResolver urlResolver = new UrlResolver();
        ChapterImageLoader chapterImageLoader = new ChapterImageLoader(context);
        // The chapter tracker follows the primary playlist, seek and general dispatchers. It
        // parses VTT through VttParser, resolves URLs and loads chapter images.
        ChapterTracker chapterTracker = new ChapterTracker(requestQueue, chapterPlaylistDispatcher,
                chapterSeekDispatcher, chapterGeneralDispatcher, vttParser, urlResolver, chapterImageLoader);
        PlaylistController playlistController = new PlaylistController(webViewBridge);
        PlaybackCommands relatedPlaybackCommands = playerComponents.playbackCommands;
        DispatcherBundle relatedBundle = eventBus.primary;
        AdvertisingEventDispatcher relatedAdvertisingDispatcher = relatedBundle.advertising;
        PlaylistEventDispatcher relatedPlaylistDispatcher = relatedBundle.playlist;
        GeneralEventDispatcher relatedGeneralDispatcher = relatedBundle.general;
        // Related content uses the shared playback commands, a PlaylistController on the web
        // bridge, the primary advertising, playlist and general dispatchers, the model and the
        // wrapper itself.
        RelatedController relatedController = new RelatedController(context, relatedPlaybackCommands,
                playlistController, relatedAdvertisingDispatcher, relatedPlaylistDispatcher, relatedGeneralDispatcher,
                componentsPlayerModel, player);
        DispatcherBundle uiPrimaryBundle = eventBus.primary;
        DispatcherBundle uiSecondaryBundle = eventBus.secondary;
        PlaybackCommands uiPlaybackCommands = playerComponents.playbackCommands;
        // The session manager is taken from CastContext only when one was obtained at the top of
        // the method, and is otherwise the typed null.
        SessionManager sessionManager = castContext != null ? castContext.getSessionManager() : noSessionManager;
        // UiManager is the one component here that gets both the primary and the secondary bundle
        // whole. It also receives the live listener list, so anything it adds is notified after
        // the load listener and before the caller's listener.
        UiManager uiManager = new UiManager(uiDisplayHelper, uiStateTracker, uiPrimaryBundle, uiSecondaryBundle,
                player, uiPlaybackCommands, handler, controlsHidingHandler, listeners, thumbnailImageManager,
                mediaRouter, sessionManager, internalDispatcher, chapterTracker, trackController, qualityController,
                audioTrackController, controlsCommands, castAwarePlaybackController, mediaSessionController,
                playlistController, relatedController, playerStateCache);
        // The binder attaches the UiManager to the player view's controls container and to the
        // lifecycle owner.
        ControlsViewBinder controlsViewBinder = new ControlsViewBinder(controlsContainer, handler, uiManager,
                lifecycleOwner);
        // Aspect ratio bounds for picture-in-picture
        Rational minAspectRatio = new Rational(42, 100);
        // Worked numbers: the lower bound is 42/100 = 0.42 and the upper bound is 23/10 = 2.3. A
        // 16:9 video is about 1.78 and a 9:16 one is 0.5625, both inside. A 2.4:1 ratio lies above
        // the upper bound.
        Rational maxAspectRatio = new Rational(23, 10);
        PlaybackCommands pipPlaybackCommands = playerComponents.playbackCommands;
        PlaybackJsEventHandler pipPlaybackJsHandler = eventBus.jsHandlers.playbackHandler;
        PlaybackEventDispatcher pipSecondaryPlaybackDispatcher = eventBus.secondary.playback;
        AdvertisingEventDispatcher pipAdvertisingDispatcher = eventBus.primary.advertising;
        // The controller gets the secondary playback dispatcher but the primary advertising one,
        // along with the playback JS handler, the UI manager and the bounds above.
        PictureInPictureController pipController = new PictureInPictureController(pipPlaybackCommands, uiManager,
                componentsPlayerModel, pipPlaybackJsHandler, pipSecondaryPlaybackDispatcher, pipAdvertisingDispatcher,
                pipCommands, jwPlayerView, minAspectRatio, maxAspectRatio, dispatcher);
        // Assigned afterwards rather than through a constructor, because the picture-in-picture
        // controller needs the UiManager, and the UiManager needs the wrapper, which already
        // exists.
        player.pipController = pipController;
        ProviderController stateProviderController = playerComponents.providerController;
        // The state controller gets the provider controller from PlayerComponents. The volume
        // controller gets the web bridge and the model.
        StateController stateController = new StateController(stateProviderController);
        VolumeController volumeController = new VolumeController(webViewBridge, componentsPlayerModel);
        new PlayerApiDefaults();
        SetupController apiSetupController = playerComponents.setupController;
        PlaybackJsEventHandler apiPlaybackJsHandler = eventBus.jsHandlers.playbackHandler;
        // PlayerImpl gets the primary viewability dispatcher as a separate argument next to the
        // secondary one. Every other dispatcher it gets comes from the secondary bundle.
        ViewabilityEventDispatcher apiViewabilityDispatcher = eventBus.primary.viewability;
        DispatcherBundle apiBundle = eventBus.secondary;
        PlaybackEventDispatcher apiPlaybackDispatcher = apiBundle.playback;
        AdvertisingEventDispatcher apiAdvertisingDispatcher = apiBundle.advertising;
        AudioEventDispatcher apiAudioDispatcher = apiBundle.audio;
        BufferEventDispatcher apiBufferDispatcher = apiBundle.buffer;
        CaptionsEventDispatcher apiCaptionsDispatcher = apiBundle.captions;
        ControlsEventDispatcher apiControlsDispatcher = apiBundle.controls;
        MetadataEventDispatcher apiMetadataDispatcher = apiBundle.metadata;
        PlaylistEventDispatcher apiPlaylistDispatcher = apiBundle.playlist;
        QualityEventDispatcher apiQualityDispatcher = apiBundle.quality;
        RelatedEventDispatcher apiRelatedDispatcher = apiBundle.related;
        PipEventDispatcher apiPipDispatcher = apiBundle.pip;
        SeekEventDispatcher apiSeekDispatcher = apiBundle.seek;
        ViewabilityEventDispatcher apiSecondaryViewabilityDispatcher = apiBundle.viewability;
        VolumeEventDispatcher apiVolumeDispatcher = apiBundle.volume;
        GeneralEventDispatcher apiGeneralDispatcher = apiBundle.general;
        ResizeEventDispatcher apiResizeDispatcher = apiBundle.resize;
        CastEventDispatcher apiCastDispatcher = apiBundle.cast;
        PlaybackCommands apiPlaybackCommands = playerComponents.playbackCommands;
        // The returned PlayerImpl aggregates the wrapper, setup, model, fullscreen, listeners, all
        // seventeen secondary dispatchers and every controller built above. This is why it has to
        // be created last.
        PlayerImpl jwPlayer = new PlayerImpl(dispatcher, handler, jwPlayerView, webView, player, apiSetupController,
                componentsPlayerModel, playerFullscreenManager, playerLoadListener, stateHolder, playlistItemUpdater,
                initStateListener, exoPlayerSettings, sharedPlayerState, playlistTracker, viewabilityController,
                apiPlaybackJsHandler, apiViewabilityDispatcher, apiPlaybackDispatcher, apiAdvertisingDispatcher,
                apiAudioDispatcher, apiBufferDispatcher, apiCaptionsDispatcher, apiControlsDispatcher,
                apiMetadataDispatcher, apiPlaylistDispatcher, apiQualityDispatcher, apiRelatedDispatcher,
                apiPipDispatcher, apiSeekDispatcher, apiSecondaryViewabilityDispatcher, apiVolumeDispatcher,
                apiGeneralDispatcher, apiResizeDispatcher, apiCastDispatcher, uiManager, controlsHidingHandler,
                controlsViewBinder, pipController, stateController, trackController, playlistController,
                relatedController, qualityController, audioTrackController, castAwarePlaybackController,
                mediaSessionBridge, volumeController, apiPlaybackCommands);
        // The caller's listener is added last, so it is notified only after every internal
        // listener added before it. When it is null, the entry is still added and then skipped by
        // the null check in the loop.
        listeners.add(playerInitializationListener);
        // When already on the main looper, fullscreen setup and listener notification run before
        // the method returns. Otherwise the same steps are posted to the shared handler and run
        // later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ViewGroup.LayoutParams layoutParams = jwPlayerView.getLayoutParams();
            FullscreenHandler currentFullscreenHandler = playerFullscreenManager.fullscreenHandler;
            // A handler supplied earlier only has its layout parameters refreshed from the player
            // view's current ones.
            if (currentFullscreenHandler != null) {
                currentFullscreenHandler.updateLayoutParams(layoutParams);
            }
            if (playerFullscreenManager.fullscreenHandler == null) {
                // A default fullscreen handler needs an Activity. It is built from a fresh factory
                // and helpers, plus a dialog themed full-screen without a title bar. The manager's
                // useFullscreenLayoutFlags value is then applied to the new handler.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    FullscreenOrientationHelper orientationHelper = new FullscreenOrientationHelper();
                    FullscreenLayoutHelper layoutHelper = new FullscreenLayoutHelper();
                    FullscreenViewHelper viewHelper = new FullscreenViewHelper();
                    FullscreenActivityHelper activityHelper = new FullscreenActivityHelper();
                    DefaultFullscreenHandlerFactory fullscreenHandlerFactory = new DefaultFullscreenHandlerFactory(
                            orientationHelper, layoutHelper, viewHelper, activityHelper);
                    Context playerViewContext = jwPlayerView.getContext();
                    FullscreenDialog dialog = new FullscreenDialog(activity, playerViewContext,
                            android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    (playerFullscreenManager.fullscreenHandler = fullscreenHandlerFactory.provideFullscreenHandler(
                            activity, handler, lifecycleOwner.getLifecycle(), jwPlayerView, dialog))
                            .setUseFullscreenLayoutFlags(playerFullscreenManager.useFullscreenLayoutFlags);
                } else {
                    // Without an Activity context the fullscreen handler stays null and only a
                    // warning under the JWPlayer tag is logged. Fullscreen then depends on the app
                    // supplying its own handler.
                    Log.w("JWPlayer",
                            "Can't create a default fullscreen handler, fullscreen disabled.  To re-enable provide a fullscreen handler via JWPlayerView.SetFullScreenHandler() ");
                }
            }
            // Notifies in insertion order and skips nulls. A listener that adds to this list from
            // onPlayerInitialized would make the ArrayList iterator throw
            // ConcurrentModificationException.
            for (JWPlayer.PlayerInitializationListener listener : (ArrayList<JWPlayer.PlayerInitializationListener>) listeners) {
                if (listener != null) {
                    listener.onPlayerInitialized(jwPlayer);
                }
            }
        } else {
            // Posted variant of the steps above. The layout parameters and the listener list are
            // read when the runnable runs, not when it is posted, so listeners added in between
            // are notified too.
            handler.post(() -> {
                ViewGroup.LayoutParams layoutParams = jwPlayerView.getLayoutParams();
                FullscreenHandler currentFullscreenHandler = playerFullscreenManager.fullscreenHandler;
                if (currentFullscreenHandler != null) {
                    currentFullscreenHandler.updateLayoutParams(layoutParams);
                }
                if (playerFullscreenManager.fullscreenHandler == null) {
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        FullscreenOrientationHelper orientationHelper = new FullscreenOrientationHelper();
                        FullscreenLayoutHelper layoutHelper = new FullscreenLayoutHelper();
                        FullscreenViewHelper viewHelper = new FullscreenViewHelper();
                        FullscreenActivityHelper activityHelper = new FullscreenActivityHelper();
                        DefaultFullscreenHandlerFactory fullscreenHandlerFactory = new DefaultFullscreenHandlerFactory(
                                orientationHelper, layoutHelper, viewHelper, activityHelper);
                        FullscreenDialog dialog = new FullscreenDialog(activity, jwPlayerView.getContext(),
                                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                        (playerFullscreenManager.fullscreenHandler = fullscreenHandlerFactory.provideFullscreenHandler(
                                activity, handler, lifecycleOwner.getLifecycle(), jwPlayerView, dialog))
                                .setUseFullscreenLayoutFlags(playerFullscreenManager.useFullscreenLayoutFlags);
                    } else {
                        Log.w("JWPlayer",
                                "Can't create a default fullscreen handler, fullscreen disabled.  To re-enable provide a fullscreen handler via JWPlayerView.SetFullScreenHandler() ");
                    }
                }
                // Same null-skipping, insertion-order notification as the synchronous branch,
                // using the PlayerImpl captured by the lambda.
                for (JWPlayer.PlayerInitializationListener listener : (ArrayList<JWPlayer.PlayerInitializationListener>) listeners) {
                    if (listener != null) {
                        listener.onPlayerInitialized(jwPlayer);
                    }
                }
            });
        }
        // The player is returned whichever branch ran. In the posted branch, fullscreen setup and
        // listener callbacks may happen after the caller already holds this object.
        return jwPlayer;
    }
}
