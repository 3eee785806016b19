/*
 * Offers the media player and splash destinations from the all-access login screen, each returned
 * directly from the same-named MainNavDirections factory with its arguments passed through
 * unchanged.
 */
package com.sydatia.ui.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.shared.domain.base.model.MediaType;

public class AllAccessLoginFragmentDirections {
  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(@NonNull String id,
      @NonNull MediaType mediaType, @Nullable String title) {
    return MainNavDirections.globalToMediaPlayer(id, mediaType, title);
  }

  @NonNull
  public static NavDirections toSplash() {
    return MainNavDirections.toSplash();
  }
}
