/*
 * Holds the insets last added to a view's padding, one per side.
 */
package com.sydatia.util

data class AppliedInsets(
    val appliedTop: Int = 0,
    val appliedRight: Int = 0,
    val appliedBottom: Int = 0,
    val appliedLeft: Int = 0
)
