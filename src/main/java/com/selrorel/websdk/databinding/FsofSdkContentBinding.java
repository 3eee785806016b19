package com.selrorel.websdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.R;

/**
 * View binding for fsof_sdk_content: the root frame, whose id is rootView, and the web view that
 * shows the partner page.
 */
public final class FsofSdkContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final WebView webview;

  private FsofSdkContentBinding(@NonNull FrameLayout rootView_, @NonNull FrameLayout rootView,
      @NonNull WebView webview) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FsofSdkContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToRoot true, the view is added to parent; otherwise parent only supplies the layout
   * params.
   */
  @NonNull
  public static FsofSdkContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fsof_sdk_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be the root of a fsof_sdk_content layout.
   */
  @NonNull
  public static FsofSdkContentBinding bind(@NonNull View rootView) {
    WebView webview = ViewBindings.findChildViewById(rootView, R.id.webview);
    if (webview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.webview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    FrameLayout rootView_ = (FrameLayout) rootView;
    return new FsofSdkContentBinding(rootView_, rootView_, webview);
  }
}
