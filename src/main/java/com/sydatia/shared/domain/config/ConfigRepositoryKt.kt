@file:JvmName("ConfigRepositoryKt")

package com.sydatia.shared.domain.config

import com.sydatia.shared.domain.config.model.AppIcon
import com.sydatia.shared.domain.config.model.NavigationId
import com.sydatia.shared.domain.config.model.NavigationItem

/**
 * Order follows this list, not NavigationId numbers, and SCHEDULE is absent.
 */
val tvNavigationItems: List<NavigationItem> = listOf(
    NavigationItem(NavigationId.HOME, null, AppIcon.HOME, "Home", true, ""),
    NavigationItem(NavigationId.FEATURES, null, AppIcon.LIGHTNINGBOLT, "Features", true, ""),
    NavigationItem(NavigationId.SPORTS, null, AppIcon.SPORTS, "Sports", true, ""),
    NavigationItem(NavigationId.SEARCH, null, AppIcon.SEARCH, "Search", true, ""),
)
