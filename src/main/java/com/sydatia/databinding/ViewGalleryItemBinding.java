/*
 * Gives typed access to the single TouchImageView of the view_gallery_item layout. Every inflate
 * overload and bind reaches ViewDataBinding with that layout id and returns a subclass instance.
 * The overloads without a component use DataBindingUtil's default component.
 */
package com.sydatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ortiz.touchview.TouchImageView;
import com.sydatia.R;

public abstract class ViewGalleryItemBinding extends ViewDataBinding {
  @NonNull
  public final TouchImageView image;

  /**
   * The image view arrives already located and is stored as final, so it stays fixed for the
   * binding's life.
   */
  public ViewGalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TouchImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ViewGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGalleryItemBinding>inflateInternal(inflater, R.layout.view_gallery_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and not attached, so the caller must attach the
    // returned root itself.
    return ViewDataBinding.<ViewGalleryItemBinding>inflateInternal(inflater, R.layout.view_gallery_item, null, false, component);
  }

  public static ViewGalleryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGalleryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type after the library builds the binding for view_gallery_item.
    return (ViewGalleryItemBinding)bind(component, view, R.layout.view_gallery_item);
  }
}
