package com.sydatia.shared.data.api.ticketmaster.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request header for TicketMaster Customer API calls.
 */
@Serializable
data class TicketMasterCustomerRequestHeaderApiModel(
    @SerialName("archtics_version")
    val archticsVersion: String,
    @SerialName("ver")
    val version: Int,
    @SerialName("src_sys_type")
    val sourceSystemType: Int,
    @SerialName("src_sys_name")
    val sourceSystemName: String
)
