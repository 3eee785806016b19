package com.sydatia.shared.data.api.ticketmaster.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request command for TicketMaster Customer API calls.
 */
@Serializable
data class TicketMasterCustomerRequestCommandApiModel(
    @SerialName("cmd")
    val command: String,
    @SerialName("uid")
    val userId: String,
    @SerialName("dsn")
    val dataSourceName: String,
    @SerialName("acct_id")
    val accountId: String,
    @SerialName("call_reason")
    val callReason: String
)
