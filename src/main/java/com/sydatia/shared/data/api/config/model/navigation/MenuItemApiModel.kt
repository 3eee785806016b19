package com.sydatia.shared.data.api.config.model.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * API Data Transfer Object for menu items with nested sub-menu support.
 */
@Serializable
data class MenuItemApiModel(
    @SerialName("icon")
    val iconUrl: String,
    val title: String,
    @SerialName("deeplink")
    val contentUrl: String,
    @SerialName("subMenu")
    val subMenuItems: List<MenuItemApiModel> = emptyList(),
)
