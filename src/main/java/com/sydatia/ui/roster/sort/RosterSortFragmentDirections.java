/*
 * Gives the roster sort screen two app-wide navigation actions, to the splash screen and to the
 * media player. Each method passes its arguments unchanged to the matching MainNavDirections
 * method and returns its result.
 */
package com.sydatia.ui.roster.sort;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.shared.domain.base.model.MediaType;

public class RosterSortFragmentDirections {
  @NonNull
  public static NavDirections toSplash() {
    return MainNavDirections.toSplash();
  }

  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(
      @NonNull String mediaId, @NonNull MediaType type, @Nullable String mediaUrl) {
    return MainNavDirections.globalToMediaPlayer(mediaId, type, mediaUrl);
  }
}
