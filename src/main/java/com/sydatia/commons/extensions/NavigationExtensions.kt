/*
 * Helpers for bottom navigation. They give menu items a selected/enabled state-list icon built
 * from a navigation item, map a back stack entry's destination to an AppScreen, and show or hide a
 * text badge inside a menu item's view, inflating the badge on first use.
 */
package com.sydatia.commons.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.navigation.NavBackStackEntry

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sydatia.R
import com.sydatia.shared.domain.config.model.AppIcon
import com.sydatia.shared.domain.config.model.NavigationItem
import com.sydatia.shared.presentation.main.AppScreen

fun Menu.addItem(navItem: NavigationItem, context: Context): MenuItem {
    // Group and order are both 0, so items appear in the order they are added, with navItem.navId
    // as the item id.
    val item = add(0, navItem.navId, 0, navItem.title)
    if (navItem.appIcon != null) {
        item.icon = getIconOrDefault(context, navItem.appIcon)
    }
    return item
}

private fun getIconOrDefault(
    context: Context,
    icon: AppIcon?,
    icons: BottomNavIcons = BottomNavIcons()
): Drawable {
    val iconRes =
        icon?.getDrawableRes() ?: icons.unselectedIconRes

    return StateListDrawable().apply {
        // StateListDrawable uses the first state set that matches, so the selected entry must come
        // before the plain enabled one.
        addState(intArrayOf(android.R.attr.state_enabled, android.R.attr.state_selected), iconRes.toDrawable(context))
        addState(intArrayOf(android.R.attr.state_enabled), iconRes.toDrawable(context))
    }
}

/**
 * Returns null for a null entry, a missing destination, or any destination other than the two
 * listed.
 */
fun getAppScreen(navEntry: NavBackStackEntry?): AppScreen? = when (navEntry?.destination?.id) {
    R.id.more_fragment -> AppScreen.More
    R.id.home_fragment -> AppScreen.Home
    else -> null
}

fun BottomNavigationView.setBadge(
    @IdRes itemId: Int,
    text: String,
    visible: Boolean = false
) {
    getOrCreateBadge(this, itemId)?.apply {
        this.text = text
        // visible defaults to false, so a call that omits it hides the badge.
        this.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

private fun getOrCreateBadge(
    view: View,
    @IdRes itemId: Int
): TextView? = view
    .findViewById<ViewGroup?>(itemId)
    ?.let { itemView ->

        itemView.findViewById<TextView?>(R.id.menuItemBadge)
            ?: run {
                // Inflating with attachToRoot true adds the badge to the item view, so the next
                // lookup finds it. With no view for itemId the result is null and setBadge does
                // nothing.
                LayoutInflater.from(itemView.context).inflate(R.layout.part_live_badge, itemView, true)
                itemView.findViewById<TextView?>(R.id.menuItemBadge)
            }
    }
