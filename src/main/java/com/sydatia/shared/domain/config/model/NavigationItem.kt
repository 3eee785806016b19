/*
 * Immutable navigation entry; subItems holds entries of the same type, so entries can nest into a
 * tree.
 */
package com.sydatia.shared.domain.config.model

data class NavigationItem(
    val navId: Int,
    val iconUrl: String?,
    val appIcon: AppIcon?,
    val title: String,
    val isPrimaryNav: Boolean,
    val contentUrl: String,
    val subItems: List<NavigationItem> = emptyList(),
    val badgeText: String? = null
)
