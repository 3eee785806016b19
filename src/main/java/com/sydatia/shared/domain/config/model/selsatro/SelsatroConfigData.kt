/*
 * Holds configuration decoded with kotlinx.serialization, including nested UI options and a route.
 */
package com.sydatia.shared.domain.config.model.selsatro

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only navigateToUrl may be left out: it is read from the JSON key navigateToURL and is null when
 * absent, while any other missing key makes decoding fail.
 */
@Serializable
data class SelsatroConfigData(
    val channelCode: String,
    val sdkKey: String,
    val applicationId: String,
    @SerialName("navigateToURL")
    val navigateToUrl: String? = null,
    val uiOptions: ConfigUiOptions,
    val organizationId: Int,
    val distributorCode: String,
    val route: SelsatroRoute,
    val debug: Boolean,
    val demo: Boolean,
)
