/*
 * Axis a divider is drawn along: horizontal or vertical.
 */
package com.sydatia.ui.components.core

enum class DividerOrientation {
    HORIZONTAL,
    VERTICAL,
}
