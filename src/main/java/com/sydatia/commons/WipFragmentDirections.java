/*
 * Forwards navigation requests to MainNavDirections and returns its direction objects unchanged,
 * so callers can reach the media player or the splash screen.
 */
package com.sydatia.commons;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.shared.domain.base.model.MediaType;

public class WipFragmentDirections {
  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(
      @NonNull String mediaUrl, @NonNull MediaType mediaType, @Nullable String title) {
    // The nullable title is passed on as given.
    return MainNavDirections.globalToMediaPlayer(mediaUrl, mediaType, title);
  }

  @NonNull
  public static NavDirections toSplash() {
    return MainNavDirections.toSplash();
  }
}
