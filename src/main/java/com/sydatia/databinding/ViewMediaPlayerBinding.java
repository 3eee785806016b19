/*
 * Gives typed access to the media player layout's PlayerView, control row, and closed-caption and
 * full-screen icons. Each inflate and bind overload reaches ViewDataBinding with view_media_player
 * and returns a subclass instance. Overloads without a component pass DataBindingUtil's default
 * one.
 */
package com.sydatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.sydatia.R;

public abstract class ViewMediaPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icClosedCaption;

  @NonNull
  public final ImageView icFullScreen;

  @NonNull
  public final LinearLayout playerControls;

  @NonNull
  public final PlayerView playerView;

  /**
   * All four views arrive already located and are stored as final, non-null fields.
   */
  public ViewMediaPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icClosedCaption, ImageView icFullScreen, LinearLayout playerControls,
      PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icClosedCaption = icClosedCaption;
    this.icFullScreen = icFullScreen;
    this.playerControls = playerControls;
    this.playerView = playerView;
  }

  @NonNull
  public static ViewMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, which is where the layout id is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMediaPlayerBinding>inflateInternal(inflater, R.layout.view_media_player, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root to a container.
    return ViewDataBinding.<ViewMediaPlayerBinding>inflateInternal(inflater, R.layout.view_media_player, null, false, component);
  }

  public static ViewMediaPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMediaPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for this layout and view, and the cast expects that the view
    // came from view_media_player.
    return (ViewMediaPlayerBinding)bind(component, view, R.layout.view_media_player);
  }
}
