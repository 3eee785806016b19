package com.sydatia.shared.core.model

import com.sydatia.shared.core.DeepLinkBuilder
import com.sydatia.shared.domain.config.model.AppIcon
import com.sydatia.shared.domain.config.model.NavigationItem

/**
 * The bottom navigation tabs; each tab opens the deep link in its contentUrl. A tab's navId is its
 * position, as MainContract and MainActivity select tabs by position (Home first, More last).
 */
object AppNavigation {
    val navItems: List<NavigationItem> = listOf(
        NavigationItem(0, null, AppIcon.HOME, "Home", true, deepLink("home")),
        NavigationItem(1, null, AppIcon.SCHEDULE, "Schedule", true, deepLink("schedule")),
        NavigationItem(2, null, AppIcon.TV, "Media", true, deepLink("media")),
        NavigationItem(3, null, AppIcon.LOCATION, "Tickets", true, deepLink("selsatro")),
        NavigationItem(4, null, AppIcon.MORE, "More", true, deepLink("more")),
    )

    private fun deepLink(host: String) = DeepLinkBuilder().apply { this.host = host }.generate()
}
