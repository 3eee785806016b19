/*
 * Loads images into ImageViews with Picasso, for general images and for playlist placeholders.
 * Each call posts its work to the view. A null or empty URL is replaced by a bundled drawable, and
 * a relative path is mapped into the app's assets. The view is then made visible before the load,
 * with that same drawable as the error image.
 */
package com.jwplayer.ui.util;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.longtailvideo.jwplayer.R;
import com.squareup.picasso.Picasso;

public final class PicassoImageLoader implements ImageLoader {
  @Override
  public final void loadImage(@NonNull final ImageView imageView, @Nullable final String imageUrl) {
    // The work runs later from the view's message queue, not inside the caller.
    imageView.post(() -> {
      String uri = imageUrl == null ? "" : imageUrl;
      // A null or empty URL loads the fallback drawable and does not change the view's visibility.
      if (uri.isEmpty()) {
        Picasso.get()
            .load(R.drawable.bg_jw_no_image)
            .into(imageView);
        return;
      }
      // Relative paths are loaded from the app's assets
      if (!uri.startsWith("/") && !uri.contains("//")) {
        uri = "file:///android_asset/" + uri;
      }
      imageView.setVisibility(View.VISIBLE);
      Picasso.get().load(uri).error(R.drawable.bg_jw_no_image).noPlaceholder().into(imageView);
    });
  }

  @Override
  public final void loadPlaylistPlaceholder(@NonNull ImageView imageView, @Nullable String imageUrl) {
    imageView.post(() -> {
      String uri = imageUrl == null ? "" : imageUrl;
      if (uri.isEmpty()) {
        Picasso.get()
            .load(R.drawable.bg_jw_playlist_placeholder_image)
            .noPlaceholder()
            .error(R.drawable.bg_jw_playlist_placeholder_image)
            .into(imageView);
        return;
      }
      // Relative paths are loaded from the app's assets
      if (!uri.startsWith("/") && !uri.contains("//")) {
        uri = "file:///android_asset/" + uri;
      }
      imageView.setVisibility(View.VISIBLE);
      Picasso.get().load(uri).error(R.drawable.bg_jw_playlist_placeholder_image).noPlaceholder().into(imageView);
    });
  }
}
