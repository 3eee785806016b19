/*
 * Gives the calendar screen its navigation actions by passing each call straight to the shared
 * MainNavDirections factories and returning their result unchanged.
 */
package com.sydatia.ui.schedule.calendar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.shared.domain.base.model.MediaType;

public class CalendarFragmentDirections {
  /**
   * otherKeys may be null and is forwarded as is, while the other two arguments are marked
   * non-null.
   */
  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(@NonNull String mediaTitle,
      @NonNull MediaType mediaType, @Nullable String otherKeys) {
    return MainNavDirections.globalToMediaPlayer(mediaTitle, mediaType, otherKeys);
  }

  @NonNull
  public static NavDirections toSplash() {
    return MainNavDirections.toSplash();
  }
}
