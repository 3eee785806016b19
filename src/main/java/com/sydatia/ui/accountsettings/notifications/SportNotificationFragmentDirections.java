/*
 * Exposes the media player and splash destinations from the sport notification screen by returning
 * exactly what the matching MainNavDirections factory builds, adding no arguments of its own.
 */
package com.sydatia.ui.accountsettings.notifications;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.shared.domain.base.model.MediaType;

public class SportNotificationFragmentDirections {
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
