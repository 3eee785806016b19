/*
 * Supplies the favorite-teams screen's outgoing navigation actions, splash and media player, by
 * passing each call straight to MainNavDirections and returning its result unchanged.
 */
package com.sydatia.ui.favoriteteams;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.shared.domain.base.model.MediaType;

public class FavoriteTeamsFragmentDirections {
  @NonNull
  public static NavDirections toSplash() {
    return MainNavDirections.toSplash();
  }

  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(
      @NonNull String mediaId, @NonNull MediaType mediaType, @Nullable String mediaTitle) {
    return MainNavDirections.globalToMediaPlayer(mediaId, mediaType, mediaTitle);
  }
}
