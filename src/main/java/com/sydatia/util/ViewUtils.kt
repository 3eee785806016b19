/*
 * Extension functions on View: one installs a per-edge insets listener, the other checks keyboard
 * visibility.
 */
package com.sydatia.util

import android.view.View
import androidx.core.view.WindowInsetsCompat

fun View.applyWindowInsets(
    applyTop: Boolean = false,
    applyBottom: Boolean = false,
    applyStart: Boolean = false,
    applyEnd: Boolean = false
) {
    setOnApplyWindowInsetsListener(
        ApplyViewInsetsListener(applyTop, applyBottom, applyStart, applyEnd)
    )
    // Requests a new insets dispatch so the listener runs immediately.
    requestApplyInsets()
}

fun View.isKeyboardVisible(): Boolean {
    return WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets)
        .isVisible(WindowInsetsCompat.Type.ime())
}
