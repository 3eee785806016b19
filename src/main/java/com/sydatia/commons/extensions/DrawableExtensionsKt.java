/*
 * Tints a drawable with one colour and does nothing when the drawable is null.
 */
package com.sydatia.commons.extensions;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

import org.jetbrains.annotations.Nullable;

public final class DrawableExtensionsKt {
  public static final void applyColorFilter(@Nullable Drawable drawable, @ColorInt int color) {
    // SRC_ATOP paints the colour only where the drawable has pixels, so its transparent areas stay
    // clear.
    if (drawable != null) drawable.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_ATOP));
  }
}
