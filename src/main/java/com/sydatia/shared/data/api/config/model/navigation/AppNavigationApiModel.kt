/*
 * Holds navigation config decoded from JSON as two menu-item lists: bottom-bar items and
 * overflow-menu items.
 */
package com.sydatia.shared.data.api.config.model.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys "primary" and "overflow" are both required, since neither list has a default value.
 */
@Serializable
data class AppNavigationApiModel(
    @SerialName("primary")
    val bottomNavigation: List<MenuItemApiModel>,
    @SerialName("overflow")
    val moreMenuItems: List<MenuItemApiModel>
)
