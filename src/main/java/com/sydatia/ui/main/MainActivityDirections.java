/*
 * Exposes the two global navigation actions to the main activity by forwarding each call unchanged
 * to MainNavDirections, so callers get the same directions object that class builds.
 */
package com.sydatia.ui.main;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.shared.domain.base.model.MediaType;

public class MainActivityDirections {
  @NonNull
  public static NavDirections toSplash() {
    return MainNavDirections.toSplash();
  }

  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(
      @NonNull String source, @NonNull MediaType type, @Nullable String from) {
    return MainNavDirections.globalToMediaPlayer(source, type, from);
  }
}
