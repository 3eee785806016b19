package com.sydatia.commons.baseui

/**
 * Which system insets a screen pads its content by.
 */
enum class WindowInsets {
    SYSTEM_BARS,
    NONE,
    STATUS_BAR,
    DISPLAY_CUTOUT,
    NAVIGATION_BAR,
}
