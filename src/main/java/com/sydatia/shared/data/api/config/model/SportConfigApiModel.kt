/*
 * Holds decoded sport configuration, reading its external links from the required JSON key
 * "menuItems".
 */
package com.sydatia.shared.data.api.config.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SportConfigApiModel(
    @SerialName("menuItems")
    val externalLinks: List<ExternalLinkApiModel>
)
