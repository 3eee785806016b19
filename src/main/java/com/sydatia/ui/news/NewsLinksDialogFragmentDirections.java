/*
 * Offers from the news links dialog only two global actions, each passed straight to
 * MainNavDirections: the media player, given an id, a type and an optional title, and the splash
 * screen.
 */
package com.sydatia.ui.news;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.shared.domain.base.model.MediaType;

public class NewsLinksDialogFragmentDirections {
  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(@NonNull String id,
      @NonNull MediaType type, @Nullable String title) {
    return MainNavDirections.globalToMediaPlayer(id, type, title);
  }

  @NonNull
  public static NavDirections toSplash() {
    return MainNavDirections.toSplash();
  }
}
