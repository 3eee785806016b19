/*
 * Watches the ad container and keeps the WebView most recently added to it, clearing the reference
 * when that view is removed, so destroyAds can find and detach it.
 */
package com.jwplayer.ads;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public final class WebViewHierarchyTracker implements ViewGroup.OnHierarchyChangeListener {
   public final ViewGroup adContainer;
   public final int apiVersion;
   public WebView webView;

   public WebViewHierarchyTracker(ViewGroup adContainer, int androidApiVersion) {
      this.adContainer = adContainer;
      this.apiVersion = androidApiVersion;
      adContainer.setOnHierarchyChangeListener(this);
   }

   @Override
   public final void onChildViewAdded(View parent, View child) {
      if (child instanceof WebView) {
         // On API level 16 the ad WebView is rendered with a software layer.
         if (this.apiVersion == 16) {
            child.setLayerType(1, null);
         }

         this.webView = (WebView)child;
      }

   }

   @Override
   public final void onChildViewRemoved(View parent, View child) {
      // Only removing the tracked view clears the reference; removing an older WebView leaves the
      // newest one tracked.
      if (child == this.webView) {
         this.webView = null;
      }

   }
}
