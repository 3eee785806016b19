/*
 * Drives the cast menu of the player controls: it tracks Cast sessions and discoverable
 * remote-playback routes and publishes them through four LiveData values that the menu observes.
 * Cast objects are built only when the Chromecast dependency is found, and cast actions run only
 * when both the router and the session manager are non-null. A session listener maps session
 * callbacks to a CastingState and a device name, while a router callback rebuilds the device list
 * and is registered only while the menu is shown. Showing the menu pauses local playback, and
 * hiding it resumes playback if it was playing when shown.
 */
package com.jwplayer.ui.controls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.jwplayer.playback.PlaybackController;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.CastingMenuViewModel;
import com.jwplayer.ui.OverlayVisibilityUtil;
import com.jwplayer.ui.OverlayObstructionListener;
import com.jwplayer.ui.ControlsHidingHandler;
import com.jwplayer.ui.models.CastingState;
import com.longtailvideo.jwplayer.core.CastPlayWhenReadyHelper;
import com.longtailvideo.jwplayer.core.PlayerStateHandler;
import com.longtailvideo.jwplayer.core.events.dispatchers.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.events.types.PlayerEventType;
import com.longtailvideo.jwplayer.utils.DependencyUtil;
import com.longtailvideo.jwplayer.utils.ExternalDependency;

import java.util.ArrayList;
import java.util.List;

/**
 * View model behind the casting menu, also receiving play and idle events from the playback
 * dispatcher.
 */
public final class CastingMenuController extends ControlsViewModel
  implements VideoPlayerEvents.OnIdleListener,
  VideoPlayerEvents.OnPlayListener,
  CastingMenuViewModel {
  public PlayerStateHandler playerStateHandler;
  public List<OverlayObstructionListener> overlayObstructionListeners;
  public ControlsHidingHandler controlsHidingHandler;
  @Nullable
  public MediaRouter mediaRouter;
  @Nullable
  public SessionManager sessionManager;
  /**
   * Player state captured when the menu opens; it decides whether closing the menu resumes
   * playback and whether a new cast should start playing.
   */
  public PlayerState lastPlayerState;
  public PlaybackEventDispatcher playbackEventDispatcher;
  public final PlaybackController playbackController;

  /**
   * Its playWhenReady flag is written in beginCasting just before a route is selected.
   */
  public final CastPlayWhenReadyHelper castPlayWhenReadyHelper;
  /**
   * These three stay null when the Chromecast dependency is absent, and release clears them.
   */
  public MediaRouteSelector routeSelector;
  public MediaRouter.Callback routerCallback;
  public SessionManagerListener<CastSession> sessionListener;
  /**
   * Only onPlay writes this, and only with true; until then it holds no value.
   */
  public final MutableLiveData<Boolean> castIconVisible;
  /**
   * Holds no value until a session callback or disconnect sets one.
   */
  public final MutableLiveData<CastingState> castingState;
  public final MutableLiveData<String> currentDeviceName;
  public final MutableLiveData<List<MediaRouter.RouteInfo>> availableDevices;


  public CastingMenuController(@NonNull final ControlsEventDispatcher controlsEventDispatcher, @NonNull PlaybackController playbackController,
                               @NonNull PlayerStateHandler playerStateHandler, @NonNull List<OverlayObstructionListener> overlayObstructionListeners,
                               @NonNull ControlsHidingHandler controlsHidingHandler, @Nullable MediaRouter mediaRouter,
                               @Nullable SessionManager sessionManager, @NonNull PlaybackEventDispatcher playbackEventDispatcher, CastPlayWhenReadyHelper castPlayWhenReadyHelper) {
    super(controlsEventDispatcher);
    this.playbackController = playbackController;
    this.playerStateHandler = playerStateHandler;
    this.overlayObstructionListeners = overlayObstructionListeners;
    this.controlsHidingHandler = controlsHidingHandler;
    this.mediaRouter = mediaRouter;
    this.sessionManager = sessionManager;
    this.playbackEventDispatcher = playbackEventDispatcher;
    this.castPlayWhenReadyHelper = castPlayWhenReadyHelper;

    // Cast support is only set up when the Chromecast dependency is present; the check result is cached
    ExternalDependency chromecast = ExternalDependency.CHROMECAST;
    // Only a false flag triggers the lookup, so a dependency found once is not looked up again,
    // while a missing one is checked again on each construction.
    if (!chromecast.available) {
      chromecast.available = DependencyUtil.isAvailable(chromecast.identifier);
    }
    if (chromecast.available) {
      // Starting and resuming both report CONNECTING, and started and resumed both report
      // CONNECTED, each with the device's friendly name or null.
      this.sessionListener = new SessionManagerListener<CastSession>() {
        public void onSessionStarting(CastSession session) {
          this.onConnecting(session);
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
          this.onConnected(session);
        }

        public void onSessionResuming(CastSession session, String sessionId) {
          this.onConnecting(session);
        }

        public void onSessionResumed(CastSession session, boolean wasSuspended) {
          this.onConnected(session);
        }

        // The name is set before the state, so an observer reacting to castingState already reads
        // the matching name.
        public final void onConnecting(CastSession castSession) {
          CastDevice castDevice = castSession.getCastDevice();
          String deviceName = castDevice != null ? castDevice.getFriendlyName() : null;
          CastingMenuController.this.currentDeviceName.setValue(deviceName);
          CastingMenuController.this.castingState.setValue(CastingState.CONNECTING);
        }

        public final void onConnected(CastSession castSession) {
          CastDevice castDevice = castSession.getCastDevice();
          String deviceName = castDevice != null ? castDevice.getFriendlyName() : null;
          CastingMenuController.this.currentDeviceName.setValue(deviceName);
          CastingMenuController.this.castingState.setValue(CastingState.CONNECTED);
        }

        // Ending and suspension leave the state unchanged; only onSessionEnded and the failure
        // callbacks reset it.
        public void onSessionEnding(CastSession session) {
        }

        public void onSessionEnded(CastSession session, int error) {
          CastingMenuController.this.castingState.setValue(CastingState.DISCONNECTED);
          CastingMenuController.this.currentDeviceName.setValue(null);
          CastingMenuController.this.castingState.setValue(CastingState.DISCONNECTED);
        }

        public void onSessionSuspended(CastSession session, int reason) {
        }

        // A failed start emits ERROR, then clears the name and settles on DISCONNECTED, so
        // observers see the error before the menu returns to disconnected.
        public void onSessionStartFailed(CastSession session, int error) {
          CastingMenuController.this.castingState.setValue(CastingState.ERROR);
          CastingMenuController.this.currentDeviceName.setValue(null);
          CastingMenuController.this.castingState.setValue(CastingState.DISCONNECTED);
        }

        // Follows the same ERROR, cleared name, DISCONNECTED sequence as a failed start.
        public void onSessionResumeFailed(CastSession session, int error) {
          CastingMenuController.this.castingState.setValue(CastingState.ERROR);
          CastingMenuController.this.currentDeviceName.setValue(null);
          CastingMenuController.this.castingState.setValue(CastingState.DISCONNECTED);
        }
      };
      // Any route addition, removal or change rebuilds the whole device list instead of patching
      // it.
      this.routerCallback = new MediaRouter.Callback() {
        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
          super.onRouteAdded(router, route);
          refreshRoutes(CastingMenuController.this);
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
          super.onRouteRemoved(router, route);
          refreshRoutes(CastingMenuController.this);
        }

        @Override
        public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
          super.onRouteChanged(router, route);
          refreshRoutes(CastingMenuController.this);
        }
      };
      // Limits tracked routes to the remote-playback control category; the selector is used when
      // the callback is registered in setUiLayerVisibility.
      this.routeSelector = (new androidx.mediarouter.media.MediaRouteSelector.Builder())
        .addControlCategory("android.media.intent.category.REMOTE_PLAYBACK").build();
    }

    this.castIconVisible = new MutableLiveData<>();
    this.availableDevices = new MutableLiveData<>();
    this.currentDeviceName = new MutableLiveData<>();
    this.castingState = new MutableLiveData<>();
    // Observers that read these before any callback get null.
    this.availableDevices.setValue(null);
    this.currentDeviceName.setValue(null);
    // Without both the router and the session manager nothing is registered, and the cast actions
    // below skip their work.
    if (this.mediaRouter != null && this.sessionManager != null) {
      if (!chromecast.available) {
        chromecast.available = DependencyUtil.isAvailable(chromecast.identifier);
      }
      if (chromecast.available) {
        this.sessionManager.addSessionManagerListener(this.sessionListener, CastSession.class);
        CastSession castSession = this.sessionManager.getCurrentCastSession();
        // An already-connected session is replayed through onSessionStarted, so the state becomes
        // CONNECTED and the name is filled without waiting for a new callback.
        if (castSession != null && castSession.isConnected()) {
          this.sessionListener.onSessionStarted(castSession, castSession.getSessionId());
        }
      }
    }
  }

  /**
   * Registers for IDLE and PLAY events; detach removes the same pair.
   */
  @Override
  public void setup(PlayerConfig playerConfig) {
    super.setup(playerConfig);
    this.playbackEventDispatcher.addListener(PlayerEventType.IDLE, this);
    this.playbackEventDispatcher.addListener(PlayerEventType.PLAY, this);
  }

  @Override
  public void detach() {
    super.detach();
    this.playbackEventDispatcher.removeListener(PlayerEventType.IDLE, this);
    this.playbackEventDispatcher.removeListener(PlayerEventType.PLAY, this);
  }

  /**
   * Callbacks are unregistered before their fields are nulled, because afterwards no reference
   * remains to remove them with. Clearing overlayObstructionListeners also empties the caller's
   * list, since the constructor stores that reference without copying it.
   */
  @Override
  public void release() {
    super.release();
    this.playerStateHandler = null;
    this.playbackEventDispatcher = null;
    this.controlsHidingHandler = null;
    this.overlayObstructionListeners.clear();
    this.overlayObstructionListeners = null;
    if (this.mediaRouter != null && this.sessionManager != null) {
      this.mediaRouter.removeCallback(this.routerCallback);
      this.sessionManager.removeSessionManagerListener(this.sessionListener, CastSession.class);
    }

    this.mediaRouter = null;
    this.sessionManager = null;
    this.routeSelector = null;
    this.routerCallback = null;
    this.sessionListener = null;
  }

  @Override
  public void disconnect() {
    if (this.mediaRouter != null && this.sessionManager != null) {
      this.mediaRouter.unselect(1);
      this.castingState.setValue(CastingState.DISCONNECTED);
      this.currentDeviceName.setValue(null);
      this.setUiLayerVisibility(false);
    }

  }

  @Override
  public void beginCasting(MediaRouter.RouteInfo routeInfo) {
    if (this.mediaRouter != null && this.sessionManager != null) {
      // Example: if the menu opened while PLAYING, this is true and the cast is asked to play; if
      // it opened while paused, this is false.
      this.castPlayWhenReadyHelper.playWhenReady = this.lastPlayerState == PlayerState.PLAYING;
      this.mediaRouter.selectRoute(routeInfo);
      // Closing the menu here resumes local playback when lastPlayerState is still PLAYING.
      this.setUiLayerVisibility(false);
    }

  }

  @Override
  public void setUiLayerVisibility(Boolean uiLayerVisible) {
    if (this.mediaRouter != null && this.sessionManager != null) {
      // A null argument counts as hidden.
      boolean visible = uiLayerVisible != null && uiLayerVisible;
      // Route changes are tracked only while the menu is visible; hiding it removes the callback.
      if (visible) {
        if (this.mediaRouter != null && this.sessionManager != null) {
          this.mediaRouter.addCallback(this.routeSelector, this.routerCallback, 1);
        }
      } else {
        this.mediaRouter.removeCallback(this.routerCallback);
      }

      super.setUiLayerVisibility(visible);
      OverlayVisibilityUtil.notifyObstructionChanged(this.overlayObstructionListeners, visible);
      Boolean currentVisibility = visible;
      CastingState state = this.castingState.getValue();
      if (currentVisibility) {
        // The state is captured before any pause, so PLAYING is recorded even though pausing
        // changes it.
        this.lastPlayerState = this.playerStateHandler.getPlayerState();
        // Local playback is paused only when no cast session is connected; while CONNECTED it is
        // left running.
        if (this.playerStateHandler.getPlayerState() == PlayerState.PLAYING && state != CastingState.CONNECTED) {
          this.playbackController.pause();
        }
      }

      // Example: playing at open, so paused; on close lastPlayerState is PLAYING, so it is cleared
      // and play resumes, and a second hide does not resume again. If paused at open, closing
      // leaves playback alone.
      if (!currentVisibility && this.lastPlayerState == PlayerState.PLAYING) {
        this.lastPlayerState = null;
        this.playbackController.play();
      }

      this.controlsHidingHandler.onUiLayerVisibilityChanged(visible);
    } else {
      super.setUiLayerVisibility(false);
      OverlayVisibilityUtil.notifyObstructionChanged(this.overlayObstructionListeners, false);
      this.controlsHidingHandler.onUiLayerVisibilityChanged(false);
    }

  }

  @Override
  public void onPlay(PlayEvent playEvent) {
    if (this.mediaRouter != null && this.sessionManager != null) {
      // The icon appears only after playback has started, and only when casting is possible.
      this.castIconVisible.setValue(true);
    }

  }

  /**
   * Idle events are received but change nothing; the icon stays as it was.
   */
  @Override
  public void onIdle(IdleEvent idleEvent) {
  }

  /**
   * Static helper that the router callback calls with the enclosing controller.
   */
  public static void refreshRoutes(CastingMenuController controller) {
    if (controller.mediaRouter != null && controller.sessionManager != null) {
      List<MediaRouter.RouteInfo> routes = controller.mediaRouter.getRoutes();
      List<MediaRouter.RouteInfo> filteredRoutes = new ArrayList<>();
      // Keep only routes backed by a cast device, without duplicates
      for (MediaRouter.RouteInfo route : routes) {
        // Routes without a cast device in their extras are dropped; e.g. routes [A with a device,
        // B without, A] yield [A], using RouteInfo equality for the duplicate check.
        if (CastDevice.getFromBundle(route.getExtras()) != null && !filteredRoutes.contains(route)) {
          filteredRoutes.add(route);
        }
      }
      controller.availableDevices.setValue(filteredRoutes);
    }
  }

  /**
   * The getters expose the mutable fields typed as read-only LiveData, so observers cannot set
   * values through them.
   */
  @Override
  public LiveData<List<MediaRouter.RouteInfo>> getAvailableDevices() {
    return this.availableDevices;
  }

  @Override
  public LiveData<CastingState> getCastingState() {
    return this.castingState;
  }

  @Override
  public LiveData<String> getCurrentlyCastingDeviceName() {
    return this.currentDeviceName;
  }

  @Override
  public LiveData<Boolean> isCastIconVisible() {
    return this.castIconVisible;
  }
}
