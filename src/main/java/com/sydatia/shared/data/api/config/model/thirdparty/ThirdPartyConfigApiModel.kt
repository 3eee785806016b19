/*
 * Holds optional per-provider settings decoded with kotlinx.serialization, where each field
 * defaults to null so a key missing from the payload leaves it null.
 */
package com.sydatia.shared.data.api.config.model.thirdparty

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThirdPartyConfigApiModel(
    val bleachr: BleachrConfigApiModel? = null,
    val googleAnalytics: GoogleAnalyticsConfigApiModel? = null,
    val lisnr: LisnrConfigApiModel? = null,
    @SerialName("gello")
    val qello: String? = null,
    val ticketmaster: TicketmasterConfigApiModel? = null
)
