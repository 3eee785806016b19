/*
 * Pairs unselected and selected drawable ids for a navigation item, defaulting to the home icons.
 */
package com.sydatia.commons.extensions

import androidx.annotation.DrawableRes
import com.sydatia.R

data class BottomNavIcons(
    @DrawableRes val unselectedIconRes: Int = R.drawable.ic_home,
    @DrawableRes val selectedIconRes: Int = R.drawable.ic_home_selected,
)
