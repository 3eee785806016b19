/*
 * Lets the sport links screen use two app-wide navigation actions, splash and media player, by
 * delegating to MainNavDirections. The media player action takes id, mediaType and a nullable
 * orgId.
 */
package com.sydatia.ui.team.sportlinks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.shared.domain.base.model.MediaType;

public class SportLinksFragmentDirections {
  @NonNull
  public static NavDirections toSplash() {
    return MainNavDirections.toSplash();
  }

  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(
      @NonNull String id, @NonNull MediaType mediaType, @Nullable String orgId) {
    return MainNavDirections.globalToMediaPlayer(id, mediaType, orgId);
  }
}
