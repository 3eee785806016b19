/*
 * Declares two host operations: accepting a NavParent and switching full-screen mode on or off.
 */
package com.sydatia.ui.main;

import com.sydatia.shared.presentation.base.NavParent;

import org.jetbrains.annotations.NotNull;

public interface NavigationHost {
  void setNavParent(@NotNull NavParent navParent);

  void toggleFullScreen(boolean fullscreen);
}
