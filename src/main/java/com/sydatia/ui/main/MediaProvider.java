/*
 * Declares three media player controls: launch for a given Media, stop, and pause.
 */
package com.sydatia.ui.main;

import com.sydatia.shared.domain.media.model.Media;

import org.jetbrains.annotations.NotNull;

public interface MediaProvider {
  void launchMediaPlayer(@NotNull Media media);

  void stopMediaPlayer();

  void pauseMediaPlayer();
}
