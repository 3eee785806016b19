/*
 * Declares one callback, onRetry, for an implementer to act on a retry request.
 */
package com.sydatia.ui.main;

public interface MainListener {
  void onRetry();
}
