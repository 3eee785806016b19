/*
 * Holds typed references to the main screen's views and its two bindable variables, a
 * MainActivityUiModel and a MainListener. The static inflate and bind methods all reach
 * ViewDataBinding with the activity_main layout and return a subclass instance. That subclass's
 * setUiModel and setListener store the variables and schedule a rebind. Callers inflate or bind
 * first, then set the variables; the getters only return what was last set.
 */
package com.sydatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.sydatia.R;
import com.sydatia.ui.main.MainListener;
import com.sydatia.ui.main.model.MainActivityUiModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final FragmentContainerView mainContainer;

  @NonNull
  public final TextView mainError;

  @NonNull
  public final BottomNavigationView mainTabLayout;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final ConstraintLayout rootContent;

  /**
   * Set through setUiModel and null until a model is given; the listener field below works the
   * same way through setListener.
   */
  @Bindable
  public MainActivityUiModel mUiModel;

  @Bindable
  public MainListener mListener;

  /**
   * Views arrive already located, and _localFieldCount is the number of observable slots the
   * subclass watches, which is one in ActivityMainBindingImpl.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomContainer, TextView errorText, FragmentContainerView mainContainer,
      TextView mainError, BottomNavigationView mainTabLayout, MaterialButton retryButton,
      ConstraintLayout rootContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.errorText = errorText;
    this.mainContainer = mainContainer;
    this.mainError = mainError;
    this.mainTabLayout = mainTabLayout;
    this.retryButton = retryButton;
    this.rootContent = rootContent;
  }

  public abstract void setUiModel(@Nullable MainActivityUiModel uiModel);

  public abstract void setListener(@Nullable MainListener listener);

  @Nullable
  public MainActivityUiModel getUiModel() {
    return mUiModel;
  }

  @Nullable
  public MainListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root's layout_ attributes are not resolved against a
    // container, and the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing activity_main lets the library build the binding for that layout; the result is then
    // cast to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
