/*
 * Base for control view models: holds UI-layer and controls visibility as LiveData and follows
 * CONTROLS events from the dispatcher. Both values start false. Setup registers the listener and
 * shows the controls, and detach unregisters it. Release detaches and then drops the dispatcher,
 * so no method that touches controlsEvents may be called after it.
 */
package com.jwplayer.ui.controls;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;
import com.longtailvideo.jwplayer.core.events.dispatchers.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.events.types.ControlsEventType;

public abstract class ControlsViewModel implements VideoPlayerEvents.OnControlsListener, IBaseViewModel {
  public ControlsEventDispatcher controlsEvents;

  public MutableLiveData<Boolean> uiLayerVisible;
  public MutableLiveData<Boolean> controlsVisible;
  /**
   * Records whether the CONTROLS listener is registered, so a repeated setup can remove it before
   * adding it again.
   */
  public boolean isSetUp;

  public ControlsViewModel(@NonNull ControlsEventDispatcher internalControlsEventDispatcher) {
    controlsEvents = internalControlsEventDispatcher;
    uiLayerVisible = new MutableLiveData<>(false);
    controlsVisible = new MutableLiveData<>(false);
  }

  @CallSuper
  public void setup(PlayerConfig playerConfig) {
    if (isSetUp) {
      // Detaching first keeps a second setup from registering this listener twice.
      detach();
    }
    setUiLayerVisibility(false);
    controlsEvents.addListener(ControlsEventType.CONTROLS, this);
    setControlsVisible(true);
    isSetUp = true;
  }

  /**
   * Null is compared as false, so asking again for the current state sends no new LiveData update.
   * For example, a current value of true with a request of true does nothing, while false with a
   * request of true stores true.
   */
  public void setUiLayerVisibility(Boolean visible) {
    boolean shouldBeVisible = (visible != null ? visible : false);
    boolean isVisible = uiLayerVisible.getValue() != null ? uiLayerVisible.getValue() : false;
    // Only update when the visibility changes or has never been set
    if (isVisible != shouldBeVisible || uiLayerVisible.getValue() == null) {
      uiLayerVisible.setValue(visible);
    }
  }

  public void setControlsVisible(Boolean visible) {
    controlsVisible.setValue(visible);
  }

  @Override
  public void onControls(ControlsEvent controlsEvent) {
    setControlsVisible(controlsEvent.getControls());
  }

  @CallSuper
  public void detach() {
    controlsEvents.removeListener(ControlsEventType.CONTROLS, this);
    isSetUp = false;
  }

  @CallSuper
  public void release() {
    detach();
    controlsEvents = null;
  }

  @NonNull
  public LiveData<Boolean> isUiLayerVisible() {
    return uiLayerVisible;
  }
}
