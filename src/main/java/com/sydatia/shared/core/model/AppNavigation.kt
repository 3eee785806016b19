package com.sydatia.shared.core.model

import com.sydatia.shared.core.DeepLinkBuilder
import com.sydatia.shared.domain.config.model.AppIcon
import com.sydatia.shared.domain.config.model.NavigationId
import com.sydatia.shared.domain.config.model.NavigationItem

/**
 * The bottom navigation tabs; each tab opens the deep link in its contentUrl.
 */
object AppNavigation {
    val navItems: List<NavigationItem> = listOf(
        NavigationItem(NavigationId.HOME, null, AppIcon.HOME, "Home", true, deepLink("home")),
        NavigationItem(NavigationId.SCHEDULE, null, AppIcon.SCHEDULE, "Schedule", true, deepLink("schedule")),
        NavigationItem(NavigationId.FEATURES, null, AppIcon.TV, "Media", true, deepLink("media")),
        NavigationItem(NavigationId.SEARCH, null, AppIcon.LOCATION, "Tickets", true, deepLink("selsatro")),
        NavigationItem(NavigationId.SPORTS, null, AppIcon.MORE, "More", true, deepLink("more")),
    )

    private fun deepLink(host: String) = DeepLinkBuilder().apply { this.host = host }.generate()
}
