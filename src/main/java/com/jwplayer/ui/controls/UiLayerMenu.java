/*
 * Base for menus whose UI layer follows the controls-hiding handler. It joins the handler's
 * listener set in setup, leaves it in detach, and turns show and hide calls into a visibility
 * request. While an overlay obstruction is flagged, every request is passed on as hidden.
 */
package com.jwplayer.ui.controls;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.ui.ControlsHidingHandler;
import com.jwplayer.ui.OverlayObstructionListener;
import com.jwplayer.ui.UserInteractionListener;
import com.jwplayer.ui.state.UiStateTracker;
import com.longtailvideo.jwplayer.core.PlayerStateHandler;
import com.longtailvideo.jwplayer.core.events.dispatchers.ControlsEventDispatcher;

public abstract class UiLayerMenu extends UiComponent implements ControlsHidingHandler.UiLayerListener, OverlayObstructionListener {
  public ControlsHidingHandler controlsHidingHandler;
  public boolean isObstructionVisible = false;
  public final PlayerStateHandler playerState;

  public UiLayerMenu(@NonNull ControlsEventDispatcher controlsEventDispatcher, @NonNull UserInteractionListener userInteractionListener,
                     @NonNull UiStateTracker uiStateTracker, @NonNull ControlsHidingHandler controlsHidingHandler,
                     @NonNull PlayerStateHandler playerStateHandler) {
    super(controlsEventDispatcher, userInteractionListener, uiStateTracker);
    this.controlsHidingHandler = controlsHidingHandler;
    this.playerState = playerStateHandler;
  }

  @Override
  public void setup(PlayerConfig playerConfig) {
    super.setup(playerConfig);
    controlsHidingHandler.uiLayerListeners.add(this);

  }

  @Override
  public void hideUiLayer() {
    setUiLayerVisibility(false);
  }

  @Override
  public final void showUiLayer() {
    setUiLayerVisibility(true);
  }

  @Override
  public void setUiLayerVisibility(Boolean visible) {
    // An obstruction overrides a show request: true while an obstruction is flagged is passed up
    // as false.
    super.setUiLayerVisibility(visible && !isObstructionVisible);
  }

  @Override
  public void detach() {
    super.detach();
    controlsHidingHandler.uiLayerListeners.remove(this);
  }

  @Override
  public void release() {
    super.release();
    // When the player state sets retainUi, the handler reference is kept after release.
    if (!playerState.retainUi) {
      controlsHidingHandler = null;
    }
  }

  @CallSuper
  @Override
  public void setObstructionVisible(boolean visible) {
    // Only the flag is recorded; the current visibility is not recomputed, so the change takes
    // effect on the next show or hide call.
    isObstructionVisible = visible;
  }
}
