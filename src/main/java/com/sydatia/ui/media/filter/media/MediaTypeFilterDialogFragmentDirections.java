/*
 * Exposes, for the media type filter dialog, the shared MainNavDirections actions by passing calls
 * through unchanged: open the media player for a source, media type and optional media id, or go
 * to splash.
 */
package com.sydatia.ui.media.filter.media;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.shared.domain.base.model.MediaType;

public class MediaTypeFilterDialogFragmentDirections {
  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(
      @NonNull String sourceId, @NonNull MediaType mediaType, @Nullable String mediaId) {
    return MainNavDirections.globalToMediaPlayer(sourceId, mediaType, mediaId);
  }

  @NonNull
  public static NavDirections toSplash() {
    return MainNavDirections.toSplash();
  }
}
